/*
 * Opens the SB report screen in a frame for each test, reaches its private components by name
 * through Gui.field, and checks the report rows against a test database. The to-date picker is
 * fixed before each test, so interest is computed up to a known day and the figures stay stable.
 */
package DorbeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import InfineLib.DbConn;
import java.awt.event.KeyEvent;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The SB account report screen. */
class SB_Report_PnlTest {

    SB_Report_Pnl screen;
    JFrame frame;
    JTable report;

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void open() throws Exception {
        // A fresh screen and frame for each test keep filter text from leaking between tests;
        // close disposes the frame.
        frame = Gui.show(screen = new SB_Report_Pnl());
        report = Gui.field(screen, "tbl_SB_Report");
        this.<JXDatePicker>field("dtp_rpt_ToDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("30/06/2024"));
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    <T> T field(String name) throws Exception {
        return Gui.field(screen, name);
    }

    void type(String field, String text) throws Exception {
        this.<JTextField>field(field).setText(text);
        // setText fires no key event, so a key press follows to trigger the field's key handling,
        // which reruns the report.
        Gui.press(field(field), KeyEvent.VK_A);
    }

    @Test
    void reportGivesMovementsBalanceAndInterestUpToTheToDate() throws Exception {
        List<String> rows = Gui.rows(report);
        // Three rows: two accounts plus the total row.
        assertEquals(3, rows.size(), rows.toString());
        // SB/24/1: last withdrawal 01/04/2024 left 13120; 90 days at 4 % = 129.40
        assertEquals("1\t01/01/2024\tSB/24/1\tSB/1\tAnil Kumar Nair\t15000\t2000\t1880\t120\t129\t13249\tC001\tSB1\tSavings Deposit\t", rows.get(0));
        // SB/24/2: 5000 for 26 days, then 8000.50 for 146 days, at 3.5 % = 12.47 + 112.01
        assertEquals("2\t10/01/2024\tSB/24/2\tSB/2\tBeena Mary Joseph\t8001\t0\t0\t0\t124\t8125\tC002\tSB1\tSavings Deposit\t", rows.get(1));
        // The totals add unrounded values: interest 129.40 + 124.48 = 253.88 shows as 254, not 129
        // + 124 = 253, and the balance 8000.50 shows as 8001.
        assertTrue(rows.get(2).startsWith("-\t-\t-\t-\tTotal:\t23001\t2000\t1880\t120\t254\t21374\t"), rows.get(2));

        // Two deposits on one day: the day's closing balance earns from then on.
        // 12000 for 43 days, 15000 for 82 days, 17500.50 for 20 days, at 4 % = 56.55 + 134.79 + 38.36
        Statement db = new DbConn().stmt;
        // The rows added here are removed in the finally block so other tests still see three
        // rows.
        db.execute("INSERT INTO SB_Reg (SB_RegNo, SB_RegDate, CustomerId, RegCode, SchemeCode, SchemeName, SB_Amt, SB_Status, CompanyId) "
                + "VALUES ('SB/25/3', '05/02/2025', 3, 'SB/3', 'SB1', 'Savings Deposit', 12000.00, 0, 1)");
        db.execute("INSERT INTO SB_Deposit (DepositNo, DepositDate, SB_RegId, DepositAmt, BalAmt, CompanyId) "
                + "SELECT d.DepositNo, d.DepositDate, r.SB_RegId, d.DepositAmt, d.BalAmt, 1 FROM SB_Reg r, (VALUES (5, '20/03/2025', 3000.00, 15000.00), "
                + "(6, '10/06/2025', 2000.00, 17000.00), (7, '10/06/2025', 500.50, 17500.50)) d (DepositNo, DepositDate, DepositAmt, BalAmt) WHERE r.SB_RegNo = 'SB/25/3'");
        try {
            this.<JXDatePicker>field("dtp_rpt_ToDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("30/06/2025"));
            type("txt_rpt_RegNo", "25/3");
            // 56.55 + 134.79 + 38.36 = 229.70 shows as 230, and 17500.50 shows as 17501; the 17000
            // balance between the two same-day deposits earns nothing.
            assertTrue(Gui.rows(report).get(0).contains("\tChandran K Pillai\t17501\t0\t0\t0\t230\t"), Gui.rows(report).toString());
        } finally {
            db.execute("DELETE FROM SB_Deposit WHERE DepositNo IN (5, 6, 7)");
            db.execute("DELETE FROM SB_Reg WHERE SB_RegNo = 'SB/25/3'");
        }
    }

    @Test
    void filtersNarrowTheReport() throws Exception {
        type("txt_rpt_RegNo", "24/2");
        // Two rows: the matching account and the total row.
        assertEquals(2, report.getRowCount(), Gui.rows(report).toString());
        assertTrue(Gui.rows(report).get(0).contains("\tSB/24/2\t"));
        type("txt_rpt_RegNo", "");
        type("txt_rpt_CustomerName", "Anil");
        assertEquals(2, report.getRowCount(), Gui.rows(report).toString());
        assertTrue(Gui.rows(report).get(0).contains("\tSB/24/1\t"));
        this.<JXDatePicker>field("dtp_rpt_ToDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("31/12/2023"));
        // A to-date before every registration leaves no rows at all, not even a total row.
        assertEquals(0, report.getRowCount(), Gui.rows(report).toString());
    }

    @Test
    void resetClearsTheFiltersAndRerunsTheReport() throws Exception {
        type("txt_rpt_CustomerName", "Anil");
        // Reset clears the name filter and reruns the report, bringing back all three rows.
        this.<JButton>field("btnReset").doClick();
        assertEquals("", this.<JTextField>field("txt_rpt_CustomerName").getText());
        assertEquals(3, report.getRowCount(), Gui.rows(report).toString());
    }
}
