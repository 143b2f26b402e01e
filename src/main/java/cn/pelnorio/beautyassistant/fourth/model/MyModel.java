/*
 * Holds a status code plus one nested person record as plain mutable state, read and written only
 * through matching getters and setters. Nothing is checked or derived: each setter stores its
 * argument as given and each getter returns that same reference, so any list passed in stays
 * shared with the caller. PersonBean is a static nested class, so it can be built on its own and
 * attached later through setPerson.
 */
package cn.pelnorio.beautyassistant.fourth.model;

import java.util.List;

public class MyModel {

    /**
     * Defaults to 0 until setStatus is called, so a fresh instance cannot be told apart from one
     * explicitly set to 0.
     */
    private int status;
    /**
     * Null until setPerson runs, and getPerson then returns null, so callers reading nested values
     * must check it first.
     */
    private PersonBean person;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PersonBean getPerson() {
        return person;
    }

    public void setPerson(PersonBean person) {
        this.person = person;
    }

    /**
     * Mixes value types: the price, time, year and text values are Strings, cash_count, mb_count
     * and left_days are floats, and the ids, keys and flags are ints. Unset ints read as 0, floats
     * as 0.0 and references as null.
     */
    public static class PersonBean {

        /**
         * Accessor names repeat each field name exactly, underscores included, so renaming a field
         * means renaming its getter and setter too.
         */
        private String level;
        private String user_name;
        private String work_end;
        private String work_start;
        private String avatar;
        private String salon_name;
        private String mobile;
        private String salon_position;
        private String work_year;
        private String wx_qrcode;
        private float cash_count;
        /**
         * Prices are kept as text, so any arithmetic on them needs parsing first, and a null or
         * non-numeric value fails at that point rather than here.
         */
        private String cut_price;
        private String perm_price;
        private String dye_price;
        private int _id;
        private int page_key;
        private float left_days;
        private String dye_price_end;
        private String perm_price_end;
        private int msg_perfect;
        private float mb_count;
        private int has_page_key;
        private int uid;
        /**
         * Boxed Integers, so the list may hold null elements, and unboxing one of them throws
         * NullPointerException.
         */
        private List<Integer> rest_days;
        /**
         * The wildcard type means elements come back only as Object and nothing but null can be
         * added through this reference, so callers must cast what they read.
         */
        private List<?> good;
        private List<?> works;
        /**
         * Stays null rather than empty until set, and getCut_styles returns that null as is.
         */
        private List<String> cut_styles;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getHas_page_key() {
            return has_page_key;
        }

        public void setHas_page_key(int has_page_key) {
            this.has_page_key = has_page_key;
        }

        public float getLeft_days() {
            return left_days;
        }

        public void setLeft_days(float left_days) {
            this.left_days = left_days;
        }

        public int getMsg_perfect() {
            return msg_perfect;
        }

        public void setMsg_perfect(int msg_perfect) {
            this.msg_perfect = msg_perfect;
        }

        public String getDye_price_end() {
            return dye_price_end;
        }

        public void setDye_price_end(String dye_price_end) {
            this.dye_price_end = dye_price_end;
        }

        public String getPerm_price_end() {
            return perm_price_end;
        }

        public void setPerm_price_end(String perm_price_end) {
            this.perm_price_end = perm_price_end;
        }

        public String getPerm_price() {
            return perm_price;
        }

        public void setPerm_price(String perm_price) {
            this.perm_price = perm_price;
        }

        public String getWork_start() {
            return work_start;
        }

        public void setWork_start(String work_start) {
            this.work_start = work_start;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSalon_position() {
            return salon_position;
        }

        public void setSalon_position(String salon_position) {
            this.salon_position = salon_position;
        }

        public String getCut_price() {
            return cut_price;
        }

        public void setCut_price(String cut_price) {
            this.cut_price = cut_price;
        }

        public String getWork_year() {
            return work_year;
        }

        public void setWork_year(String work_year) {
            this.work_year = work_year;
        }

        public String getSalon_name() {
            return salon_name;
        }

        public void setSalon_name(String salon_name) {
            this.salon_name = salon_name;
        }

        public float getCash_count() {
            return cash_count;
        }

        public void setCash_count(float cash_count) {
            this.cash_count = cash_count;
        }

        /**
         * The leading underscore of the field carries into the accessor names get_id and set_id.
         */
        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWork_end() {
            return work_end;
        }

        public void setWork_end(String work_end) {
            this.work_end = work_end;
        }

        public String getDye_price() {
            return dye_price;
        }

        public void setDye_price(String dye_price) {
            this.dye_price = dye_price;
        }

        public int getPage_key() {
            return page_key;
        }

        public void setPage_key(int page_key) {
            this.page_key = page_key;
        }

        public float getMb_count() {
            return mb_count;
        }

        public void setMb_count(float mb_count) {
            this.mb_count = mb_count;
        }

        public String getWx_qrcode() {
            return wx_qrcode;
        }

        public void setWx_qrcode(String wx_qrcode) {
            this.wx_qrcode = wx_qrcode;
        }

        public List<Integer> getRest_days() {
            return rest_days;
        }

        public void setRest_days(List<Integer> rest_days) {
            this.rest_days = rest_days;
        }

        public List<?> getGood() {
            return good;
        }

        public void setGood(List<?> good) {
            this.good = good;
        }

        public List<?> getWorks() {
            return works;
        }

        public void setWorks(List<?> works) {
            this.works = works;
        }

        public List<String> getCut_styles (){
            return cut_styles;
        }

        public void setCut_styles(List<String> cut_styles) {
            this.cut_styles = cut_styles;
        }
    }
}
