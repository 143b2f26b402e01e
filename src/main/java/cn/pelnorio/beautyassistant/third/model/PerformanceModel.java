/*
 * Maps the performance response onto read-only nested classes, with one achievement_info object
 * carrying counts, display strings, the star distribution and two per-day lists. Count fields are
 * ints and read 0 when a key is missing. Price, amount, ranking and star stay strings as sent and
 * read null when missing.
 */
package cn.pelnorio.beautyassistant.third.model;

import java.util.List;

/**
 * app/informat/yj 的返回：评价、星级分布、排名和近 7 天的订单数。
 */
public class PerformanceModel {

    private AchievementInfoBean achievement_info;

    public AchievementInfoBean getAchievement_info() {
        return achievement_info;
    }

    public static class AchievementInfoBean {
        private int praise_count;
        /**
         * 平均星级，只用于显示
         */
        private String star;
        private String price;
        private StarDicBean star_dic;
        private String ranking;
        private int user_count;
        private int timeout_count;
        private int wx_user_count;
        private String amount;
        /**
         * Integer counts, kept apart from the string list below; nothing here ties the lengths of
         * the two lists together.
         */
        private List<Integer> eveday_order_list;
        private List<String> eveday_list;

        public int getPraise_count() {
            return praise_count;
        }

        public String getStar() {
            return star;
        }

        public String getPrice() {
            return price;
        }

        public StarDicBean getStar_dic() {
            return star_dic;
        }

        public String getRanking() {
            return ranking;
        }

        public int getUser_count() {
            return user_count;
        }

        public int getTimeout_count() {
            return timeout_count;
        }

        public int getWx_user_count() {
            return wx_user_count;
        }

        public String getAmount() {
            return amount;
        }

        public List<Integer> getEveday_order_list() {
            return eveday_order_list;
        }

        public List<String> getEveday_list() {
            return eveday_list;
        }

        /**
         * 各星级所占的百分比（0~100）
         */
        public static class StarDicBean {
            /**
             * Each reads 0 when its key is missing from star_dic.
             */
            private int star_1;
            private int star_2;
            private int star_3;
            private int star_4;
            private int star_5;

            public int getStar_1() {
                return star_1;
            }

            public int getStar_2() {
                return star_2;
            }

            public int getStar_3() {
                return star_3;
            }

            public int getStar_4() {
                return star_4;
            }

            public int getStar_5() {
                return star_5;
            }
        }
    }
}
