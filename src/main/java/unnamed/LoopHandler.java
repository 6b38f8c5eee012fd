package unnamed;

import com.renvanex.androidtoken.ui.widget.RenvaNexAnimatorView;

/**
 * The handler of a recreated surface; it loops the animation the same way as FrameHandler.
 */
public class LoopHandler extends FrameHandler {

    public LoopHandler(RenvaNexAnimatorView view) {
        super(view);
    }
}
