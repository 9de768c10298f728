/*
 * Holds a course's id, name, image, short and long text, price, learner count, favourite flag and
 * its Teacher, with plain accessors and no validation.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * A course with its teacher.
 */
public class StudyBean implements Serializable {
    private int id;
    private String name;
    private String image;
    private String short_info;
    private String long_info;
    /**
     * Kept as text, so it must be parsed before any price arithmetic or numeric comparison.
     */
    private String price;
    /**
     * Primitive int, so an unset count reads 0.
     */
    private int study_num;
    /**
     * Boxed Integer that may be null, unlike the other number fields; check it before unboxing.
     */
    private Integer is_love;
    /**
     * Nested object, so serializing a StudyBean also serializes its Teacher, which implements
     * Serializable too.
     */
    private Teacher teacher;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShort_info() {
        return short_info;
    }

    public void setShort_info(String short_info) {
        this.short_info = short_info;
    }

    public String getLong_info() {
        return long_info;
    }

    public void setLong_info(String long_info) {
        this.long_info = long_info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStudy_num() {
        return study_num;
    }

    public void setStudy_num(int study_num) {
        this.study_num = study_num;
    }

    public Integer getIs_love() {
        return is_love;
    }

    public void setIs_love(Integer is_love) {
        this.is_love = is_love;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }
}
