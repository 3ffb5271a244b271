// Stand-in for the circular-view library's animation style: a small working enum written from this app's calls.
package rjsv.circularview.a;

/** How the circle's value moves: smoothly, or in whole units. */
public enum a {
    CONTINUOUS,
    STEPPED
}
