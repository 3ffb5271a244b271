// Stand-in for the circular-view library's AnimationStyle: a small working enum written from this app's calls.
package rjsv.circularview.enumerators;

/** How the circle's value moves: smoothly, or in whole units. */
public enum AnimationStyle {
    CONTINUOUS,
    PERIODIC
}
