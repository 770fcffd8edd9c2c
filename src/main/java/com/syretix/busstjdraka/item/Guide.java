/*
 * Immutable value for one saved favorite, filled once from a JSON object by the list screen;
 * content holds HTML, which the list rows reduce to text and the detail screen renders in a
 * WebView.
 */
package com.syretix.busstjdraka.item;

/** One favorite guide: its title, its HTML content and its label. */
public class Guide {
    private final String title;
    private final String content;
    private final String label;

    public Guide(String title, String content, String label) {
        this.title = title;
        this.content = content;
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }
}
