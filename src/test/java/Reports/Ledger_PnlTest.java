/*
 * Tests the combined ledger screen. Each test shows a fresh screen and sets dates, voucher type
 * and customer name through filter(), whose final key press reruns the report. Rows are read as
 * tab-joined strings and checked against opening, running and closing balances. One test saves a
 * loan receipt on the loan receipt screen first and then looks for it here, so the two screens
 * share the database.
 */
package Reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import TallaRo.Loan_Receipt_Pnl;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The combined SB / FD / loan ledger screen. */
class Ledger_PnlTest {

    Ledger_Pnl screen;
    JFrame frame;
    JTable ledger;

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void open() throws Exception {
        frame = Gui.show(screen = new Ledger_Pnl());
        ledger = Gui.field(screen, "tbl_Ledger_Report");
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    <T> T field(String name) throws Exception {
        return Gui.field(screen, name);
    }

    /**
     * The dates and voucher type are set before the name, because the key press on the name field
     * is what runs the query.
     */
    void filter(String name, String voucherType, String from, String to) throws Exception {
        this.<JXDatePicker>field("dtp_rpt_FromDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse(from));
        this.<JXDatePicker>field("dtp_rpt_ToDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse(to));
        this.<JTextField>field("txt_rpt_VoucherType").setText(voucherType);
        this.<JTextField>field("txt_rpt_CustomerName").setText(name);
        Gui.press(field("txt_rpt_CustomerName"), KeyEvent.VK_A);
    }

    String label(String name) throws Exception {
        return this.<JLabel>field(name).getText();
    }

    @Test
    void ledgerGivesOpeningRunningAndClosingBalances() throws Exception {
        // The customer choice is queued before Enter on the partial name, which fills the customer
        // id and full name.
        Gui.pick("Anil Kumar Nair");
        filter("", "SB", "01/02/2024", "31/12/2024");
        this.<JTextField>field("txt_rpt_CustomerName").setText("anil");
        Gui.press(field("txt_rpt_CustomerName"), KeyEvent.VK_ENTER);
        assertEquals("1", this.<JTextField>field("txt_CustId").getText());
        assertEquals("Anil Kumar Nair", this.<JTextField>field("txt_rpt_CustomerName").getText());
        List<String> rows = Gui.rows(ledger);
        assertEquals(4, rows.size(), rows.toString());
        // The opening row carries 10000.00 credit. The running balance then goes 10000.00 +
        // 5000.00 = 15000.00, + 120.00 = 15120.00, - 2000.00 = 13120.00. The credit total,
        // 15120.00, includes the opening amount.
        assertTrue(rows.get(0).startsWith("1\tOpening-Balance\t\t\t\t\t0.00\t10000.00\t10000.00\t"), rows.get(0));
        assertTrue(rows.get(1).contains("\t0.00\t5000.00\t15000.00\tSB Deposit"), rows.get(1));
        assertTrue(rows.get(2).contains("\t0.00\t120.00\t15120.00\tSB Interest"), rows.get(2));
        assertTrue(rows.get(3).contains("\t2000.00\t0.00\t13120.00\tSB Withdrawal"), rows.get(3));
        assertEquals("2000.00", label("lbl_TotalDebitAmt"));
        assertEquals("15120.00", label("lbl_TotalCreditAmt"));
        assertEquals("13120.00 Cr", label("lbl_Balance"));
        // Columns 9 and 6 are read-only and column 8 is editable. A change to the table model must
        // keep this.
        assertFalse(ledger.isCellEditable(0, 9));
        assertFalse(ledger.isCellEditable(0, 6));
        assertTrue(ledger.isCellEditable(0, 8));
    }

    @Test
    void aLoanReceiptSavedOnTheLoanScreenShowsInTheLedger() throws Exception {
        Loan_Receipt_Pnl loans = new Loan_Receipt_Pnl();
        // The receipt date is set on the field before the frame is shown.
        Gui.<JXDatePicker>field(loans, "dtp_L_ReceiptDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("15/04/2024"));
        JTextField loanNo = Gui.field(loans, "txt_LoanNo");
        JFrame other = Gui.show(loans);
        loanNo.setText("LR/DL/04");
        Gui.pick("LR/DL/04");
        Gui.press(loanNo, KeyEvent.VK_ENTER);
        // The 5000 payment splits into 205.00 interest and 4795.00 principal. The principal takes
        // the balance from 20000.00 to 15205.00.
        Gui.<JTextField>field(loans, "txt_PaymentAmount").setText("5000");
        Gui.<JButton>field(loans, "btnSave").doClick();
        assertTrue(Gui.shown("Receipt Saved Successfully!"), Gui.messages.toString());
        other.dispose();

        filter("Divya", "Loan", "01/01/2024", "31/12/2024");
        List<String> rows = Gui.rows(ledger);
        assertTrue(rows.get(1).contains("LR/DL/04\t15/03/2024\tDivya S Menon\tLR/DL/04\tDL/3\t20000.00\t0.00\t20000.00\tLoan"), rows.toString());
        // The interest row shows 205.00 as both debit and credit, so it leaves the balance at
        // 20000.00.
        assertTrue(rows.stream().anyMatch(r -> r.contains("\t15/04/2024\tDivya S Menon\tLR/DL/04\tDL/3\t205.00\t205.00\t20000.00\t") && r.endsWith("Loan Interest\t")), rows.toString());
        assertTrue(rows.stream().anyMatch(r -> r.contains("\t0.00\t4795.00\t15205.00\tLoan\t")), rows.toString());
    }

    @Test
    void exportWritesTheLedgerToLedgerReportsXls() throws Exception {
        filter("Anil", "SB", "01/02/2024", "31/12/2024");
        this.<JButton>field("btnExport").doClick();
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream("Ledger_Reports.xls"))) {
            // Row 0 of the sheet is the header, so row 4 is the fourth ledger row, the withdrawal.
            assertEquals("Voucher Type", book.getSheetAt(0).getRow(0).getCell(9).getStringCellValue());
            assertEquals("SB Withdrawal", book.getSheetAt(0).getRow(4).getCell(9).getStringCellValue());
        }
    }

    @Test
    void resetClearsTheFiltersAndSetsTheDatesToToday() throws Exception {
        filter("Anil", "SB", "01/02/2024", "31/12/2024");
        this.<JButton>field("btnReset").doClick();
        assertEquals("", this.<JTextField>field("txt_rpt_CustomerName").getText());
        assertEquals("", this.<JTextField>field("txt_rpt_VoucherType").getText());
        // Reset sets both dates to today, compared by day only through the dd/MM/yyyy format.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        assertEquals(today, new SimpleDateFormat("dd/MM/yyyy").format(this.<JXDatePicker>field("dtp_rpt_FromDate").getDate()));
        assertEquals(today, new SimpleDateFormat("dd/MM/yyyy").format(this.<JXDatePicker>field("dtp_rpt_ToDate").getDate()));
    }
}
