/*
 * Links a stack frame to the frame of its caller.
 */
package unnamed;

public interface StackFrameMarker {

   StackFrameMarker getCallerFrame();
}
