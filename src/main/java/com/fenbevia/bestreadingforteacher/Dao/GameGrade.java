/*
 * Entity holding only the nullable row key of one GAME_GRADE row, which GameGradeDao reads and
 * writes.
 */
package com.fenbevia.bestreadingforteacher.Dao;

/**
 * 游戏年级表的行，目前只有行号
 */
public class GameGrade {

    private Long id;

    public GameGrade(Long id) {
        this.id = id;
    }

    public GameGrade() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
