/*
 * Holds one row's id, Day and progress with plain getters and setters. Day and progress are
 * strings, so callers compare text such as "3", not numbers.
 */
package com.RalriNex.FitnessWorkoutHome.database;

/**
 * One row of the Days table, as DatabaseHelper.getAllContactsDBs reads it.
 */
public class ContactsDB {
    private int id;
    private String Day;
    private String progress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
