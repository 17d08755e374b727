/*
 * Default values for a text animation, shared by implementers; TO_Y_DELTA reuses DISTANCE, so
 * changing DISTANCE also changes the end offset.
 */
package com.brimevex.dese.ui.me.widget;

public interface IGoodView {
    public final static int DURATION = 800;
    public final static int DISTANCE = 60;
    public final static String TEXT = "";
    public final static int TEXT_SIZE = 16;
    public final static int TEXT_COLOR = 0xff000000;
    public final static float FROM_ALPHA = 1.0f;
    public final static float TO_ALPHA = 0.0f;
    public final static int FROM_Y_DELTA = 0;
    public final static int TO_Y_DELTA = DISTANCE;
}
