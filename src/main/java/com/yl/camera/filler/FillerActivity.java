/*
 * Defines an Activity whose only lifecycle work is inflating one layout in onCreate; none of its
 * other methods calls anything else in the class. Those methods repeat a few shapes: printing a
 * fixed line, comparing successive clock readings, returning a new Date, running an empty ten-step
 * loop, and throwing a checked exception wrapped in a RuntimeException. The class has no fields,
 * so no state is shared and no call order matters.
 */
package com.yl.camera.filler;

import android.app.Activity;
import android.os.Bundle;

import com.yl.camera.R;

import java.util.Date;

public class FillerActivity extends Activity {
    /**
     * The argv array is never read, so null or empty input changes nothing; printHello2 and
     * printHello3 behave the same way.
     */
    public static void printHello1(String[] argv) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] argv) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] argv) {
        System.out.println("Hello");
    }

    /**
     * Each comparison calls System.currentTimeMillis again rather than reusing one reading, so the
     * two tests may see different times; the first branch runs only if the wall clock moved
     * backwards after startTime was taken.
     */
    void compareClock1() {
        long startTime = System.currentTimeMillis();
        // Equality means the reads fell in the same millisecond; if neither test holds, the final
        // else prints.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Each call allocates a separate Date holding the time of that call, so two results are
     * distinct objects even when their times match.
     */
    Date newDate1() {
        return new Date();
    }

    Date newDate2() {
        return new Date();
    }

    /**
     * The body is empty, so the method returns after ten iterations with no visible effect.
     */
    void loopTen1() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Never returns normally: every call ends in a RuntimeException whose cause is the checked
     * Exception with message Failed.
     */
    void throwWrapped1() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            // Wrapping lets the checked exception leave a method that declares no throws clause;
            // callers can reach the inner exception through getCause.
            throw new RuntimeException(e);
        }
    }

    Date newDate3() {
        return new Date();
    }

    void compareClock2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void loopTen2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void throwWrapped2() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void loopTen3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    Date newDate4() {
        return new Date();
    }

    Date newDate5() {
        return new Date();
    }

    void throwWrapped3() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped4() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date newDate6() {
        return new Date();
    }

    /**
     * super.onCreate runs first so the Activity is initialised before the layout is inflated into
     * its window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qytmxjcom_yl_camera_lfgbwe4_activity_zujsrc2);
    }

    /**
     * This is the same three-read clock comparison as compareClock1; compareClock2 through
     * compareClock7 match it line for line.
     */
    void compareClock3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void compareClock4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void compareClock5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void loopTen4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void throwWrapped5() {
        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClock6() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date newDate7() {
        return new Date();
    }

    void compareClock7() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
