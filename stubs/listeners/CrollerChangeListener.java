// Stand-in for the Croller dial library: the listener of a Croller (the project names it listeners.CrollerChangeListener).
package listeners;

import com.sdsmdg.harjot.crollerTest.Croller;

public interface CrollerChangeListener {
    void onProgressChanged(Croller croller, int progress);

    void onTrackingStarted(Croller croller);

    void onTrackingStopped(Croller croller);
}
