/*
 * Supports the tests that drive the Swing screens and printers. `start` points the data directory
 * at a new temporary folder and starts one daemon watcher thread. Every 50 ms, the watcher answers
 * the modal windows that have stayed open for two polls in a row. Search dialogs take the next
 * queued pick, print service dialogs are closed, and an option pane's message is recorded before
 * it is answered with `option`. The other helpers read private fields by reflection, press keys by
 * calling listeners directly, and print page 0 into a `Recorder`.
 */
package support;

import InfineLib.SearchDlgForm;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Test helper: a fresh stand-in database for each test class, and a watcher that answers the modal
 * dialogs the program opens: a JOptionPane is recorded in messages and answered with option, a
 * SearchDlgForm picks the row that holds the next text queued with pick (or is closed).
 */
public class Gui {

    /**
     * Company header query that tests put into `print_head` before using a dated printer.
     */
    public static final String HEAD = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode"
            + " from company C left join State S ON S.StateId=C.StateId where CompanyId='1'";
    public static final String BANK = "select BankName,Branch,AcNo,IFSC from Bank where DefaultBnk='1' and CompanyId='1'";
    /**
     * Synchronized, because the watcher thread adds messages while test threads read them.
     */
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every option pane is answered with this value. It is shared by all tests, so a test that
     * changes it must restore it.
     */
    public static int option = JOptionPane.YES_OPTION;
    /**
     * Picks waiting to answer the next search dialogs, in order. It is guarded by locking on
     * itself, because the watcher takes picks from it.
     */
    private static final Deque<String> picks = new ArrayDeque<>();
    private static Thread watcher;
    /**
     * Windows that were showing at the previous poll, read and replaced only by the watcher.
     */
    private static List<Window> seen = new ArrayList<>();

    /**
     * Synchronized, so that two classes starting at once cannot start two watchers. A new
     * temporary directory is made on every call, while the watcher is started only once per JVM,
     * and as a daemon so that it does not keep the JVM alive.
     */
    public static synchronized void start() throws Exception {
        System.setProperty("standin.dir", Files.createTempDirectory("standin").toString());
        messages.clear();
        if (watcher == null) {
            watcher = new Thread(Gui::watch);
            watcher.setDaemon(true);
            watcher.start();
        }
    }

    /** Forgets the dialogs answered so far and the picks still queued. */
    public static void reset() {
        messages.clear();
        synchronized (picks) {
            picks.clear();
        }
    }

    /** Opens a screen in its own window, as its main() does. */
    public static javax.swing.JFrame show(JComponent screen) {
        // The frame is not disposed here; the caller owns it and must dispose it.
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.add(screen);
        frame.setSize(1000, 700);
        frame.setVisible(true);
        return frame;
    }

    /** The next search dialog picks the row that holds this text; null closes it. */
    public static void pick(String text) {
        synchronized (picks) {
            // Null is queued as an empty string, because `ArrayDeque` rejects null; `answer`
            // treats empty text as no match and closes the dialog.
            picks.add(text == null ? "" : text);
        }
    }

    /** Waits up to five seconds for a dialog with this message; true once it has been answered. */
    public static boolean shown(String message) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, which makes the five seconds.
        for (int i = 0; i < 100 && !messages.contains(message); i++) {
            Thread.sleep(50);
        }
        return messages.contains(message);
    }

    public static void press(JComponent c, int keyCode) {
        // Calls the component's key listeners directly on the calling thread, without focus and
        // without the event thread, with pressed followed by released and no typed event. A modal
        // dialog opened by a listener blocks this call until the watcher answers it.
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            l.keyPressed(e);
        }
        e = new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) throws Exception {
        // Looks only at fields declared by the object's own class, so an inherited field throws
        // `NoSuchFieldException`.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    public static Object call(Object o, String name, Object... args) throws Exception {
        // Takes the first declared method with the right name and number of parameters, without
        // checking parameter types.
        for (Method m : o.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(o, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Prints page 0 of p and gives back every string it drew. */
    public static String print(Printable p) throws Exception {
        Recorder r = new Recorder();
        // Uses a default page format and only page 0.
        p.print(r, new PageFormat(), 0);
        return r.all();
    }

    /** Prints page 0 of p into r and gives back what print answered. */
    public static int page(Printable p, Recorder r) throws Exception {
        return p.print(r, new PageFormat(), 0);
    }

    /**
     * Each receipt, made ready by its Autoprint, prints no page: with broken set, because its
     * company query fails (and says so); else because its record is missing (and no error shows).
     */
    public static void noPage(boolean broken, Printable... receipts) throws Exception {
        for (Printable receipt : receipts) {
            // `Autoprint` runs before `reset`, so any messages it raises are not counted. The
            // broken header is set after it, so the failing query is the one that print then sees.
            receipt.getClass().getMethod("Autoprint").invoke(receipt);
            reset();
            if (broken) {
                // The header query is left broken after this helper returns, so a test that prints
                // again afterwards must set `print_head` itself.
                Global.Global_2.print_head = "select nothing from nowhere";
            }
            org.junit.jupiter.api.Assertions.assertEquals(Printable.NO_SUCH_PAGE, page(receipt, new Recorder()), receipt.getClass().getName());
            org.junit.jupiter.api.Assertions.assertEquals(broken, !messages.isEmpty(), receipt.getClass().getName() + " " + messages);
        }
    }

    /** Runs statements on the stand-in database. */
    public static void sql(String... statements) throws Exception {
        java.sql.Statement st = new InfineLib.DbConn().stmt;
        for (String s : statements) {
            st.execute(s);
        }
    }

    /** The company's logo is a 30x30 icon, or none. */
    public static void logo(boolean on) throws Exception {
        // An empty path stands for no logo. The path is absolute, so it does not depend on the
        // directory the printer resolves it from.
        sql("UPDATE company SET LogoPath = '" + (on ? new java.io.File("src/main/resources/Images/print_3030.png").getAbsolutePath() : "") + "'");
    }

    /** How many connections the stand-in database has open, this one's own included. */
    public static int sessions() throws Exception {
        // This method's own connection is counted and then closed by try-with-resources.
        try (java.sql.Connection c = new InfineLib.DbConn().connection) {
            java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
            rs.next();
            return rs.getInt(1);
        }
    }

    /** Printing p again leaves no more connections open than before (a collected one may close meanwhile). */
    public static void reprintOpensNoConnection(Printable p) throws Exception {
        int open = sessions();
        print(p);
        // The count may drop but must not rise, since a connection collected meanwhile may already
        // be closed.
        org.junit.jupiter.api.Assertions.assertTrue(sessions() <= open, p.getClass().getName());
    }

    /** Stores these names and address for a customer; null stores NULL, as a real database may hold. */
    public static void customer(String code, String middle, String last, String address) throws Exception {
        java.sql.Connection c = new InfineLib.DbConn().connection;
        for (String column : new String[] {"C_MiddleName", "C_LastName", "C_Address"}) {
            // The columns are made nullable first, so that the update can store NULL in them.
            c.createStatement().execute("ALTER TABLE C_Customer ALTER COLUMN " + column + " SET NULL");
        }
        java.sql.PreparedStatement ps = c.prepareStatement("UPDATE C_Customer SET C_MiddleName = ?, C_LastName = ?, C_Address = ? WHERE C_Code = ?");
        // A null parameter in `setString` is stored as SQL NULL.
        ps.setString(1, middle);
        ps.setString(2, last);
        ps.setString(3, address);
        ps.setString(4, code);
        ps.executeUpdate();
    }

    /** The cells of a table, row by row, tab-separated. */
    public static List<String> rows(JTable t) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            StringBuilder b = new StringBuilder();
            for (int c = 0; c < t.getColumnCount(); c++) {
                // Every cell, the last one included, is followed by a tab, and null cells appear
                // as "null". This lets a value be matched with a tab on both sides in any column.
                b.append(t.getValueAt(r, c)).append('\t');
            }
            rows.add(b.toString());
        }
        return rows;
    }

    private static void watch() {
        while (true) {
            // An exception is printed and the loop goes on, so one failed answer does not stop the
            // watcher.
            try {
                Thread.sleep(50);
                List<Window> showing = new ArrayList<>();
                for (Window w : Window.getWindows()) {
                    if (w.isShowing()) {
                        showing.add(w);
                    }
                }
                // A dialog is answered once it has been showing for a whole poll, so that its
                // modal loop has started.
                List<Window> ready = new ArrayList<>(showing);
                // Only windows showing both now and at the previous poll are answered.
                ready.retainAll(seen);
                seen = showing;
                for (Window w : ready) {
                    if (w instanceof SearchDlgForm) {
                        String text;
                        synchronized (picks) {
                            // An empty queue gives null, which `answer` treats as no match: it
                            // records "search: no row null" and closes the dialog.
                            text = picks.poll();
                        }
                        // Runs on the event thread and waits, so the watcher answers one window at
                        // a time.
                        SwingUtilities.invokeAndWait(() -> answer((SearchDlgForm) w, text));
                    }
                    JOptionPane pane = find(w);
                    // Print service dialogs are closed without being recorded. Every other window
                    // that holds an option pane has its message recorded before it is answered.
                    if (w.getClass().getName().endsWith("ServiceDialog")) {
                        SwingUtilities.invokeAndWait(w::dispose);
                    } else if (pane != null) {
                        messages.add(String.valueOf(pane.getMessage()));
                        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selects the first row, scanning row by row, that has a cell whose string form equals the
     * text exactly, then calls the dialog's own `pick` method. If nothing matches, it records the
     * miss and disposes the dialog.
     */
    private static void answer(SearchDlgForm dialog, String text) {
        try {
            JTable table = field(dialog, "tbl_Search");
            for (int r = 0; text != null && !text.isEmpty() && r < table.getRowCount(); r++) {
                for (int c = 0; c < table.getColumnCount(); c++) {
                    if (text.equals(String.valueOf(table.getValueAt(r, c)))) {
                        table.setRowSelectionInterval(r, r);
                        call(dialog, "pick");
                        return;
                    }
                }
            }
            messages.add("search: no row " + text);
            dialog.dispose();
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked, because the lambda passed to
            // `invokeAndWait` cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Searches the component tree depth first and gives the first option pane found, or null when
     * there is none.
     */
    private static JOptionPane find(Component c) {
        if (c instanceof JOptionPane) {
            return (JOptionPane) c;
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                JOptionPane p = find(k);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
