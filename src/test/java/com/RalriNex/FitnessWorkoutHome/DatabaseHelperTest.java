/*
 * Checks DatabaseHelper's count handling. A day without a row, or text that is not a number, reads
 * and updates as zero, and days match by numeric value, so "01" updates day 1.
 */
package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DatabaseHelperTest extends AppTest {

    @Test
    public void missingDaysAndBadNumbersCountAsZero() {
        assertEquals(0, db.getCountDB(1));
        assertEquals(0, db.updateCountDB("5", "1"));
        main();
        assertEquals(0, db.getCountDB(4));
        assertEquals(0, db.updateCountDB("5", "x"));
        db.updateCountDB("abc", "2");
        assertEquals(0, db.getCountDB(2));
    }

    @Test
    public void updatesMatchTheDayAsANumber() {
        main();
        assertEquals(1, db.updateCountDB("5", "01"));
        assertEquals(5, db.getCountDB(1));
        // Day 2 changes to 7 while day 1 keeps 5, so the update touches only the named day.
        assertEquals(0, db.updateMainCountDB("2", "7"));
        assertEquals(7, db.getCountDB(2));
        assertEquals(5, db.getCountDB(1));
        db.updateMainCountDB("x", "9");
        assertEquals(0, db.getCountDB(3));
    }
}
