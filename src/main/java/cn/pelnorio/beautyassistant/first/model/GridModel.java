/*
 * Mutable holder for one tile of the category poster grid, with a getter and a setter per field
 * and no checks; every value, level included, is kept as a string.
 */
package cn.pelnorio.beautyassistant.first.model;

/**
 * 首页分类海报网格的一项，由 poster_list 的每个对象逐字段填入。
 */
public class GridModel {

    private String title;
    private String image;
    private String level;
    private String poster_type;
    private String _id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPoster_type() {
        return poster_type;
    }

    public void setPoster_type(String poster_type) {
        this.poster_type = poster_type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
