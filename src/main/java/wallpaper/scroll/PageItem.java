package wallpaper.scroll;

/**
 * One page of a tabbed pager: the tab's label and the number that selects the page's content
 * (on "my widgets", the widget size type: 10, 20, 30, 40 or 50).
 */
public final class PageItem {
    public final String text;
    public final int type;

    public PageItem(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
