/*
 * Delivers a loaded list of items through one callback.
 */
package app.ads;

import java.util.List;

public interface ListCallback  {

    void onItemsLoaded(List items);

}
