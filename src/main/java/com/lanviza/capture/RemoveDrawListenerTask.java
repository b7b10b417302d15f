/*
 * Unregisters the draw listener from its view's tree observer once the first draw has been
 * handled.
 */
package com.lanviza.capture;

class RemoveDrawListenerTask implements Runnable {
    private final CaptureDrawListener drawListener;
    /**
     * Set only after a removal, so a run that finds the observer null can still remove the
     * listener on a later run.
     */
    private boolean removed = false;

    RemoveDrawListenerTask(CaptureDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    @Override
    public synchronized void run() {
        if(!this.removed) {
            if(this.drawListener.view.getViewTreeObserver() != null) {
                this.removed = true;
                this.drawListener.view.getViewTreeObserver().removeOnDrawListener(this.drawListener.lock);
            }
        }
    }
}
