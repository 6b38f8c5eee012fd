package unnamed;

/**
 * Posted when the logo animation is tapped; the fragments answer it by starting their animation.
 */
public class AnimatorEvent {
}
