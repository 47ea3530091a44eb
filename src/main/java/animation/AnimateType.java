/*
 * Lists the ways HTextView can bring in text; animateText acts only on SCALE.
 */
package animation;

/**
 * How HTextView brings in a new text.
 */
public enum AnimateType {
    SCALE
}
