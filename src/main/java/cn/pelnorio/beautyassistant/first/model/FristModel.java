/*
 * Maps the home poster response onto nested classes that only have getters. The fields carry the
 * exact JSON key names and have no setters, so only a parser that writes fields by name fills
 * them. Any key missing from the response leaves its field null.
 */
package cn.pelnorio.beautyassistant.first.model;

import java.util.List;

/**
 * app/index/poster/info 的返回：首页 banner、节日图标、最新和推荐的 VIP 海报。
 */
public class FristModel {

    /**
     * Top-level wrapper; every section is read through it.
     */
    private IndexDataBean index_data;

    public IndexDataBean getIndex_data() {
        return index_data;
    }

    public static class IndexDataBean {

        /**
         * Each entry pairs an image with a link, both as strings.
         */
        private List<BannersBean> banners;
        /**
         * A single object, not a list.
         */
        private FestivalIconBean festival_icon;
        private List<NewVipListBean> new_vip_list;
        /**
         * Typed as RecVipListBean, which adds nothing to NewVipListBean, so both poster lists have
         * the same five fields.
         */
        private List<RecVipListBean> rec_vip_list;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public FestivalIconBean getFestival_icon() {
            return festival_icon;
        }

        public List<NewVipListBean> getNew_vip_list() {
            return new_vip_list;
        }

        public List<RecVipListBean> getRec_vip_list() {
            return rec_vip_list;
        }

        public static class BannersBean {
            private String img;
            private String link;

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }
        }

        public static class FestivalIconBean {
            private String link;
            private String name;
            private String android_icon;

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getAndroid_icon() {
                return android_icon;
            }
        }

        /**
         * 最新海报
         */
        public static class NewVipListBean {
            /**
             * Kept as a string, as sent.
             */
            private String _id;
            private String poster_type;
            private String img;
            private String title;
            private String type;

            public String get_id() {
                return _id;
            }

            public String getPoster_type() {
                return poster_type;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * 推荐海报
         */
        public static class RecVipListBean extends NewVipListBean {
        }
    }
}
