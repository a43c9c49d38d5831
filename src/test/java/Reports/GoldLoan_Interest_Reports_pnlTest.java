/*
 * Tests the gold loan interest report screen. Each test opens a fresh screen, sets the date range
 * to a whole year and presses a key in the customer-name field, which runs the report. Filters
 * change by setting a field or combo and pressing again. Results are read from table column 13,
 * the running balance, and from the total labels. Rows added by a test are deleted in finally,
 * except in the reset test.
 */
package Reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The gold loan interest report screen. */
class GoldLoan_Interest_Reports_pnlTest {

    GoldLoan_Interest_Reports_pnl screen;
    JFrame frame;
    JTable report;

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void open() throws Exception {
        frame = Gui.show(screen = new GoldLoan_Interest_Reports_pnl());
        report = Gui.field(screen, "tbl_GoldLoan_Interest_Reports");
        // Both dates are set before the key press, so the first report already covers the whole
        // year.
        this.<JXDatePicker>field("dtp_report_From").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("01/01/2024"));
        this.<JXDatePicker>field("dtp_report_To").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("31/12/2024"));
        Gui.press(field("txt_CustomerName"), KeyEvent.VK_A);
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    <T> T field(String name) throws Exception {
        return Gui.field(screen, name);
    }

    String label(String name) throws Exception {
        return this.<JLabel>field(name).getText();
    }

    @Test
    void reportListsVouchersWithRunningBalanceAndTotals() throws Exception {
        assertEquals(2, report.getRowCount(), Gui.rows(report).toString());
        // The running balance accumulates down the rows: 100000.00 then 150000.00, so the second
        // voucher gave 50000.00 and the total given is 150000.00.
        assertEquals("100000.00", report.getValueAt(0, 13));
        assertEquals("150000.00", report.getValueAt(1, 13));
        assertEquals("150000.00", label("lbl_TotalGiven_Amt"));
        assertEquals("150000.00", label("lbl_TotalBalance_Amt"));
        assertEquals("150.00", label("lbl_TotalInsurance_Amt"));
        assertEquals("100.00", label("lbl_TotalStationary_Amt1"));

        this.<JComboBox<?>>field("cbo_BillType").setSelectedItem("Receipt");
        assertEquals(1, report.getRowCount(), Gui.rows(report).toString());
        assertEquals("12000.00", label("lbl_TotalReceived_Amt"));
        assertEquals("10000.00", label("lbl_TotalPrincipalReceived_Amt"));
        assertEquals("2000.00", label("lbl_TotalInterestReceived_Amt"));
        // 12000.00 received splits into 10000.00 principal and 2000.00 interest. With nothing
        // given in the Receipt rows, the balance shows -10000.00.
        assertEquals("-10000.00", label("lbl_TotalBalance_Amt"));

        this.<JComboBox<?>>field("cbo_BillType").setSelectedItem("Voucher");
        this.<JTextField>field("txt_CustomerName").setText("Beena");
        Gui.press(field("txt_CustomerName"), KeyEvent.VK_A);
        assertEquals(1, report.getRowCount(), Gui.rows(report).toString());
    }

    @Test
    void loansInTheLakhsTotalToThePaisaOnOneOpenConnection() throws Exception {
        // Adds two vouchers for one customer: 987654.32 + 876543.21 = 1864197.53. The exact paisa
        // in the total shows the amounts are added without losing cents.
        Gui.sql("INSERT INTO GL_Transaction (Type, ReceiptNo, LoanNo, RegCode, Customer, LoanDate, Given) VALUES "
                + "('Voucher', 5, 'GL/4', 'GL/4', 'Chandran K Pillai', '02-06-2024', 987654.32), ('Voucher', 6, 'GL/5', 'GL/5', 'Chandran K Pillai', '03-06-2024', 876543.21)");
        try {
            this.<JTextField>field("txt_CustomerName").setText("Chandran");
            // Open sessions are counted before two refreshes and must not grow, so running the
            // report does not leave connections open.
            int open = Gui.sessions();
            Gui.press(field("txt_CustomerName"), KeyEvent.VK_A);
            Gui.press(field("txt_CustomerName"), KeyEvent.VK_A);
            assertTrue(Gui.sessions() <= open);
            assertEquals("1864197.53", label("lbl_TotalGiven_Amt"));
            // The second row's running balance equals the total, since the filter leaves only
            // these two rows.
            assertEquals("1864197.53", report.getValueAt(1, 13));
        } finally {
            Gui.sql("DELETE FROM GL_Transaction WHERE ReceiptNo IN (5, 6)");
        }
    }

    @Test
    void exportWritesTheTableToReportsXls() throws Exception {
        this.<JButton>field("btnExport").doClick();
        // Export writes Reports.xls to the working directory. It should hold a header row and the
        // two report rows, three in all.
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream("Reports.xls"))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals(report.getColumnName(4), sheet.getRow(0).getCell(4).getStringCellValue());
            assertEquals(3, sheet.getPhysicalNumberOfRows());
            assertEquals("Anil Kumar Nair", sheet.getRow(1).getCell(4).getStringCellValue());
        }
    }

    @Test
    void resetRerunsTheReport() throws Exception {
        // Adds a 25000.00 voucher inside the range. After reset the report shows three rows and
        // 150000.00 + 25000.00 = 175000.00 given.
        new InfineLib.DbConn().stmt.executeUpdate("INSERT INTO GL_Transaction (Type, ReceiptNo, LoanNo, RegCode, Customer, LoanDate, Given)"
                + " VALUES ('Voucher', 4, 'GL/3', 'GL/3', 'Divya S Menon', '01-06-2024', 25000.00)");
        this.<JButton>field("btnReset").doClick();
        assertEquals(3, report.getRowCount(), Gui.rows(report).toString());
        assertEquals("175000.00", label("lbl_TotalGiven_Amt"));
    }
}
