/*
 * Collects static UI helpers shared by screens: a focus highlighter, table header and column
 * styling, selecting a combo item by id, and text drawing for printed pages, next to the
 * connection settings DbConn reads. The helpers only change the component or Graphics passed in
 * and keep no state of their own. The one exception is the highlighter's saved colour, which lives
 * on each component.
 */
package InfineLib;

import Global.Global_2;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/** Shared settings and helpers of the screens and receipt printers. */
public class InfineLib_2 {

    /**
     * Copied from Global_2 once when this class initialises; Strings are immutable, so later
     * assignments in either class do not reach the other.
     */
    public static String DatabaseName = Global_2.DatabaseName;
    public static String localhost = Global_2.localhost;
    public static String DUName = Global_2.UName;
    public static String DPwd = Global_2.UPwd;
    public static String sql = "";
    public static String RegCode = "";
    public static String RegNo = "";
    public static Color light_blue = Global_2.light_blue;

    /** Marks the focused field with a light background and restores it when focus leaves. */
    public static FocusListener highlighter = new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent e) {
            JComponent c = (JComponent) e.getComponent();
            // Saving the current colour on the component itself lets one shared listener serve
            // many fields, and focusLost restores exactly what that field had.
            c.putClientProperty("highlighter.background", c.getBackground());
            c.setBackground(new Color(255, 255, 204));
        }

        @Override
        public void focusLost(FocusEvent e) {
            JComponent c = (JComponent) e.getComponent();
            Object before = c.getClientProperty("highlighter.background");
            // The check skips restoring when focus leaves a field that never reported gaining it,
            // so a null background is never set.
            if (before instanceof Color) {
                c.setBackground((Color) before);
            }
        }
    };

    /** Gives the table's header a bold font and the light blue background. */
    public static void setNewTableHead(JTable table) {
        JTableHeader header = table.getTableHeader();
        header.setFont(header.getFont().deriveFont(java.awt.Font.BOLD));
        header.setBackground(light_blue);
    }

    /** Centres the text of the table's column headers. */
    public static void HeaderRenderer_Align(JTable table) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        renderer.setBackground(light_blue);
        renderer.setFont(table.getTableHeader().getFont());
        // Replacing the header's default renderer means every header cell is drawn by this plain
        // label renderer, with the header font read once at this call.
        table.getTableHeader().setDefaultRenderer(renderer);
    }

    public static void tbl_Align_Column_Right(JTable table, int col) {
        align(table, col, SwingConstants.RIGHT);
    }

    public static void tbl_Align_Column_Center(JTable table, int col) {
        align(table, col, SwingConstants.CENTER);
    }

    /**
     * Each call installs a new renderer for that column, replacing any earlier one; col indexes
     * the column model, so an out-of-range value throws.
     */
    private static void align(JTable table, int col, int alignment) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(alignment);
        table.getColumnModel().getColumn(col).setCellRenderer(renderer);
    }

    /** Selects the ComboItem whose id is id; the selection stays as it was when none has it. */
    public static void setSelectedValue(JComboBox combo, int id) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object item = combo.getItemAt(i);
            // The id is trimmed and compared as text with the decimal form of id, so an id of " 7"
            // matches 7 but "07" does not; entries that are not ComboItems are skipped.
            if (item instanceof ComboItem && String.valueOf(id).equals(((ComboItem) item).getid().trim())) {
                combo.setSelectedIndex(i);
                return;
            }
        }
    }

    /** Draws text word-wrapped to width, each further line one font height lower. */
    public static void drawString(Graphics g, String text, int x, int y, int width) {
        FontMetrics fm = g.getFontMetrics();
        String line = "";
        // Splits on single spaces, so runs of spaces yield empty words, and a word wider than
        // width still goes on its own line and overflows. For example, with a width that fits two
        // words, "a b c" draws "a b" at y and "c" one font height lower.
        for (String word : text.split(" ")) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && fm.stringWidth(next) > width) {
                g.drawString(line, x, y);
                y += fm.getHeight();
                next = word;
            }
            line = next;
        }
        g.drawString(line, x, y);
    }

    /** Draws s centred in width w on the baseline h. */
    public static void drawCenteredString(String s, int w, int h, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        // x is (w - text width) / 2 measured from zero, not from an offset, so text wider than w
        // starts at a negative x.
        g.drawString(s, (w - fm.stringWidth(s)) / 2, h);
    }
}
