/*
 * Wraps the user info response in a person object whose two flags and id are ints, so any missing
 * key reads as 0.
 */
package cn.pelnorio.beautyassistant.first.model;

/**
 * wx/user/info 的返回：是否有主页、资料是否完善、用户 id。
 */
public class ZhuYeModel {

    private PersonBean person;

    public PersonBean getPerson() {
        return person;
    }

    public static class PersonBean {
        private int has_page_key;
        private int msg_perfect;
        private int _id;

        public int getHas_page_key() {
            return has_page_key;
        }

        public int getMsg_perfect() {
            return msg_perfect;
        }

        public int get_id() {
            return _id;
        }
    }
}
