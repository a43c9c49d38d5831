/*
 * Tests the loan due report screen. Each test opens the screen in its own window with the report
 * dated up to 15/04/2024, then reads the report through `Gui.rows`, which joins each row's cells
 * with tabs. The window is disposed after every test. `Gui` answers the screen's modal dialogs on
 * a background thread and records their messages.
 */
package TallaRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The loan due report screen. */
class LoanDue_Report_PnlTest {

    /**
     * Made afresh by `open` for every test, so no filter or date set by one test reaches the next.
     */
    LoanDue_Report_Pnl screen;
    JFrame frame;
    JTable report;

    @BeforeAll
    static void database() throws Exception {
        // Runs once per class, before any screen is built, so the screens read the data this class
        // expects and the dialog watcher is running.
        Gui.start();
    }

    @BeforeEach
    void open() throws Exception {
        frame = Gui.show(screen = new LoanDue_Report_Pnl());
        // The report table is read straight from the screen's private field, so a rename of that
        // field breaks every test here.
        report = Gui.field(screen, "tbl_Due_Report");
        // The to-date is fixed so that the interest in the report does not depend on the day the
        // test runs.
        this.<JXDatePicker>field("dtp_rpt_ToDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("15/04/2024"));
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    <T> T field(String name) throws Exception {
        return Gui.field(screen, name);
    }

    String row(String loanNo) {
        // The loan number is matched with a tab on each side, so a cell holding a longer number
        // that merely contains this one does not match. Gives null when no row has the loan.
        return Gui.rows(report).stream().filter(r -> r.contains("\t" + loanNo + "\t")).findFirst().orElse(null);
    }

    @Test
    void escapeAsksToExitOnlyWhileTheReportIsOpen() throws Exception {
        // Answering No keeps the exit question from closing anything. The finally block puts back
        // Yes, which the other tests rely on.
        Gui.option = JOptionPane.NO_OPTION;
        try {
            // The key event goes through the current focus manager rather than to one of the
            // screen's fields, so only a handler hooked in at that level can see it. Its source is
            // a text field that belongs to no window.
            Runnable escape = () -> KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchEvent(
                    new KeyEvent(new JTextField(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
            Gui.reset();
            // `invokeAndWait` runs the key on the event thread and returns only after the modal
            // question has been answered, so its message is already recorded.
            SwingUtilities.invokeAndWait(escape);
            assertEquals(List.of("Do you want to Exit ?"), Gui.messages);
            frame.dispose();
            // After the window is gone, the same key must raise no question at all.
            Gui.reset();
            SwingUtilities.invokeAndWait(escape);
            assertEquals(List.of(), Gui.messages);
        } finally {
            Gui.option = JOptionPane.YES_OPTION;
        }
    }

    @Test
    void dueReportGivesPrincipalInterestPaidAndTotalDue() throws Exception {
        // LR/DL/01: balance 45490.41 after its receipt of 31/01/2024; 75 days to 15/04/2024 at
        // 12 % for 30 days and 15 % for 45 days = 1289.92
        assertTrue(row("LR/DL/01").startsWith("1\tAnil Kumar Nair\tLR/DL/01\tDL/1\t50000\t45490\t1290\t5000\t46780\t"), row("LR/DL/01"));
        // LR/DL/04 has no receipt: its loan amount from 15/03/2024, 31 days = 197.26 + 8.22
        assertTrue(row("LR/DL/04").contains("\t20000\t20000\t205\t0\t20205\t"), row("LR/DL/04"));
        assertEquals(null, row("LR/DL/07"), "a closed loan has nothing due");
        List<String> rows = Gui.rows(report);
        // The last row is the totals row, with "-" in place of a serial number.
        assertTrue(rows.get(rows.size() - 1).startsWith("-\tTotal:\t"), rows.toString());
    }

    @Test
    void filtersNarrowTheReport() throws Exception {
        JTextField name = field("txt_rpt_CustomerName");
        name.setText("Beena");
        Gui.press(name, KeyEvent.VK_A);
        assertEquals(2, report.getRowCount(), Gui.rows(report).toString());
        assertTrue(row("LR/DL/02") != null);
        JComboBox<?> status = field("cbo_Status");
        // Index 1 of the status box is "Closed", as the next line checks. Beena's loan due is
        // open, so nothing is left, not even a totals row.
        status.setSelectedIndex(1);
        assertEquals("Closed", status.getSelectedItem().toString());
        assertEquals(0, report.getRowCount(), Gui.rows(report).toString());
    }

    @Test
    void schemeCodeSearchFillsTheSchemeAndFilters() throws Exception {
        JTextField code = field("txt_rpt_SchemeCode");
        code.setText("B");
        // The pick is queued before the key is pressed, because the search dialog that Enter opens
        // is modal and the watcher answers it from the queue.
        Gui.pick("BL");
        Gui.press(code, KeyEvent.VK_ENTER);
        assertEquals("Business Loan", this.<JTextField>field("txt_rpt_SchemeName").getText());
        assertEquals(2, report.getRowCount(), Gui.rows(report).toString());
        assertTrue(row("LR/BL/03") != null);
    }

    @Test
    void resetClearsTheFiltersAndDates() throws Exception {
        this.<JTextField>field("txt_rpt_CustomerName").setText("Beena");
        this.<JButton>field("btnReset").doClick();
        assertEquals("", this.<JTextField>field("txt_rpt_CustomerName").getText());
        // The dates are compared as day strings, so the time of day in the picker does not matter.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()),
                new SimpleDateFormat("dd/MM/yyyy").format(this.<JXDatePicker>field("dtp_rpt_ToDate").getDate()));
        // With the filters gone, loans of different customers show again.
        assertTrue(row("LR/DL/04") != null && row("LR/DL/02") != null, Gui.rows(report).toString());
    }
}
