/*
 * Pairs an id with display text: a JComboBox renders items through toString, so the user sees the
 * text while code reads the id back through getid.
 */
package InfineLib;

/** An item of a combo box: an id kept behind the text that is shown. */
public class ComboItem {

    private final String id;
    private final String text;

    public ComboItem(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getid() {
        return id;
    }

    @Override
    public String toString() {
        return text;
    }
}
