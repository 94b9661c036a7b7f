package provider;

import java.util.List;

/**
 * Gives the list of values (keyframes) it holds.
 */
public interface ValueProvider {

    List getList();
}
