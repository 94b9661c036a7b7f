package refresh;

import java.util.ArrayList;

/**
 * Shown the media picked for the report screen; the list replaces the screen's image strip.
 */
public interface ReportRefreshListener {

    void showSelectedMedia(ArrayList mediaList);
}
