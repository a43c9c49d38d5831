/*
 * Tests the loan receipt screen by typing into its fields and clicking its buttons, then checks
 * the rows it writes through direct SQL. `findLoan` sets the receipt date first and then loads a
 * loan through the loan-number search dialog, which the `Gui` watcher answers from its pick queue.
 * Messages from dialogs are cleared when each window opens and are checked with `Gui.shown`. Tests
 * that save receipts change the shared database, and later tests in the class see those changes.
 */
package TallaRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import InfineLib.DbConn;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The loan receipt screen, driven through its fields and buttons. */
class Loan_Receipt_PnlTest {

    Loan_Receipt_Pnl screen;
    JFrame frame;

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void open() {
        frame = Gui.show(screen = new Loan_Receipt_Pnl());
        // Clears messages from earlier tests, so `shown` finds only dialogs raised by this one.
        Gui.messages.clear();
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    JTextField text(String name) throws Exception {
        return Gui.field(screen, name);
    }

    void findLoan(String loanNo, String receiptDate) throws Exception {
        // The date is set before the loan is loaded, because the interest due shown on loading
        // runs up to the receipt date.
        this.<JXDatePicker>field("dtp_L_ReceiptDate").setDate(new SimpleDateFormat("dd/MM/yyyy").parse(receiptDate));
        text("txt_LoanNo").setText(loanNo);
        // The pick must be queued before Enter, since the search dialog is modal and is answered
        // from the queue.
        Gui.pick(loanNo);
        Gui.press(text("txt_LoanNo"), KeyEvent.VK_ENTER);
    }

    <T> T field(String name) throws Exception {
        return Gui.field(screen, name);
    }

    /**
     * Gives the first column of the first row as a string, or null when the query returns no rows.
     */
    static String one(String sql) throws Exception {
        ResultSet rs = new DbConn().stmt.executeQuery(sql);
        return rs.next() ? rs.getString(1) : null;
    }

    @Test
    void findLoanFillsTheFormAndWorksOutTheInterestDue() throws Exception {
        findLoan("LR/BL/03", "01/03/2024");
        assertEquals("Chandran K Pillai", text("txt_CustomerName").getText());
        assertEquals("C003", text("txt_CustomerCode").getText());
        assertEquals("100000.00", this.<JLabel>field("lbl_PreviousBalance_Amt").getText());
        // 29 days at the scheme's 14 % slab: 100000 * 14 * 29 / 36500 = 1112.33
        assertEquals("1112.00", text("txt_InterestAmount").getText());
    }

    @Test
    void saveNewReceiptInsertsPrintsAndResets() throws Exception {
        findLoan("LR/DL/04", "15/04/2024");
        // 30 days at 12 % and day 31 at 15 % of 20000: 197.26 + 8.22
        assertEquals("205.00", text("txt_InterestAmount").getText());
        text("txt_PaymentAmount").setText("5000");
        // The balance is the loan plus interest less the payment: 20000 + 205 − 5000 = 15205.
        assertEquals("15205.00", text("txt_Balance").getText());
        this.<JButton>field("btnSave").doClick();
        assertTrue(Gui.shown("Receipt Saved Successfully!"), Gui.messages.toString());
        // The principal repaid is the payment less the interest: 5000 − 205 = 4795.
        assertEquals("20000.00|4795.00|205.00|5000.00|15205.00|Open", one("SELECT CONCAT(LoanAmount, '|', PrincipleAmt, '|', InterestAmt, '|', PaymentAmt"
                + ", '|', Balance, '|', Status) FROM vw_Loan_Receipt_Details WHERE LoanNo = 'LR/DL/04'"));
        // A status of 0 means the loan stays open, because a balance is left.
        assertEquals("0", one("SELECT LoanStatus FROM L_LoanReg WHERE LoanNo = 'LR/DL/04'"));
        String number = one("SELECT ReceiptNo FROM L_Loan_Receipt WHERE LoanNo = 'LR/DL/04'");
        // The saved receipt is handed to the printer through `print_MF_Receipt`, which must select
        // exactly the new receipt number.
        assertTrue(Global_2.print_MF_Receipt.contains("WHERE ReceiptNo = '" + number + "'"), "printed through Loan_Rcpt_A6");
        // After a save, the form is reset, and the receipt number moves on to one past the highest
        // stored receipt.
        assertEquals(one("SELECT MAX(ReceiptNo) + 1 FROM L_Loan_Receipt"), text("txt_ReceiptNo").getText());
        assertEquals("", text("txt_LoanNo").getText());
    }

    @Test
    void saveRefusesNoAmountAnEarlyDateAndAClosedLoan() throws Exception {
        findLoan("LR/DL/05", "31/01/2024");
        // A zero payment is refused before the date is checked.
        text("txt_PaymentAmount").setText("0");
        this.<JButton>field("btnSave").doClick();
        assertTrue(Gui.shown("Payment Amount must be filled!"), Gui.messages.toString());
        text("txt_PaymentAmount").setText("100");
        this.<JButton>field("btnSave").doClick();
        // 31/01/2024 is before this loan's registration date, so the receipt is refused.
        assertTrue(Gui.shown("Receipt Date cannot be earlier than Loan Registration Date!"), Gui.messages.toString());

        // Resets the form before loading the loan again, so the refused entry leaves nothing
        // behind.
        this.<JButton>field("btnReset").doClick();
        findLoan("LR/DL/05", "01/03/2024");
        // This payment clears the loan: the loan status becomes 1, and its newest receipt is
        // marked Closed.
        text("txt_PaymentAmount").setText("20000");
        this.<JButton>field("btnSave").doClick();
        assertEquals("1", one("SELECT LoanStatus FROM L_LoanReg WHERE LoanNo = 'LR/DL/05'"));
        assertEquals("Closed", one("SELECT TOP 1 Status FROM vw_Loan_Receipt_Details WHERE LoanNo = 'LR/DL/05' ORDER BY ReceiptId DESC"));
        // Loading a closed loan warns at once. `SaveReceipt` is then called directly, so its own
        // check for a closed loan is tested apart from the button.
        findLoan("LR/DL/05", "05/03/2024");
        assertTrue(Gui.shown("This Loan is CLOSED. Additional receipts or editing are not allowed."), Gui.messages.toString());
        text("txt_PaymentAmount").setText("100");
        screen.SaveReceipt();
        assertTrue(Gui.shown("Cannot save receipt. This Loan is already CLOSED!"), Gui.messages.toString());
    }

    @Test
    void editUpdatesTheLatestReceiptAndRefusesAPastOne() throws Exception {
        this.<JButton>field("btnEdit").doClick();
        // In edit mode, the receipt number field searches receipts, and the pick loads receipt 17
        // with its loan.
        text("txt_ReceiptNo").setText("17");
        Gui.pick("17");
        Gui.press(text("txt_ReceiptNo"), KeyEvent.VK_ENTER);
        assertEquals("LR/DL/01", text("txt_LoanNo").getText());
        text("txt_PaymentAmount").setText("6000");
        this.<JButton>field("btnSave").doClick();
        assertTrue(Gui.shown("Receipt Updated Successfully!"), Gui.messages.toString());
        assertEquals("50000.00|6000.00", one("SELECT CONCAT(LoanAmount, '|', PaymentAmt) FROM vw_Loan_Receipt_Details WHERE ReceiptNo = 17"));

        // A newer receipt on the same loan makes receipt 17 a past receipt.
        findLoan("LR/DL/01", "29/02/2024");
        text("txt_PaymentAmount").setText("1000");
        this.<JButton>field("btnSave").doClick();
        this.<JButton>field("btnEdit").doClick();
        // Loads receipt 17 again by its id, which the test reads from the database.
        screen.set_ReceiptNo_Field("17", one("SELECT ReceiptId FROM L_Loan_Receipt WHERE ReceiptNo = 17"));
        this.<JButton>field("btnSave").doClick();
        assertTrue(Gui.shown("You cannot edit or update past receipts! Only the latest receipt can be modified."), Gui.messages.toString());
    }

    @Test
    void deleteRemovesOnlyTheLatestReceipt() throws Exception {
        findLoan("LR/DL/06", "01/03/2024");
        text("txt_PaymentAmount").setText("2000");
        this.<JButton>field("btnSave").doClick();
        findLoan("LR/DL/06", "01/04/2024");
        text("txt_PaymentAmount").setText("3000");
        this.<JButton>field("btnSave").doClick();
        // The report's total balance counts each loan's latest balance once.
        this.<JXDatePicker>field("dtp_From").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("01/01/2024"));
        JTable report = field("tbl_Receipt_Reports");
        java.util.Map<Object, Double> latest = new java.util.HashMap<>();
        // The last row is the total, so it is skipped. `put` keeps the balance of the last row
        // seen for each loan, and each loan's last row counts as its latest balance.
        for (int r = 0; r < report.getRowCount() - 1; r++) {
            latest.put(report.getValueAt(r, 4), Double.parseDouble(String.valueOf(report.getValueAt(r, 10))));
        }
        assertEquals(2, Gui.rows(report).stream().filter(r -> r.contains("\tLR/DL/06\t")).count(), Gui.rows(report).toString());
        // The total's balance column must equal the sum of those latest balances, to within 0.01.
        assertEquals(latest.values().stream().mapToDouble(Double::doubleValue).sum(),
                Double.parseDouble(String.valueOf(report.getValueAt(report.getRowCount() - 1, 10))), 0.01);
        String first = one("SELECT MIN(ReceiptId) FROM L_Loan_Receipt WHERE LoanNo = 'LR/DL/06'");
        String last = one("SELECT MAX(ReceiptId) FROM L_Loan_Receipt WHERE LoanNo = 'LR/DL/06'");

        this.<JButton>field("btnEdit").doClick();
        // The receipt number is left empty, and the receipt is chosen by its id alone.
        screen.set_ReceiptNo_Field("", first);
        this.<JButton>field("btnDelete").doClick();
        assertTrue(Gui.shown("You cannot delete past receipts! Only the latest receipt can be deleted."), Gui.messages.toString());
        screen.set_ReceiptNo_Field("", last);
        this.<JButton>field("btnDelete").doClick();
        assertTrue(Gui.shown("Receipt Deleted Successfully!"), Gui.messages.toString());
        // Only the latest receipt is deleted, so one of the two receipts is left.
        assertEquals("1", one("SELECT COUNT(*) FROM L_Loan_Receipt WHERE LoanNo = 'LR/DL/06'"));
    }

    @Test
    void typingAnotherLoanNumberFindsThatLoan() throws Exception {
        findLoan("LR/DL/04", "15/04/2024");
        // Sends a typed key to the loan number field's listeners after a loan is loaded. The next
        // search must then replace the loan, including its hidden loan id.
        KeyEvent typed = new KeyEvent(text("txt_LoanNo"), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_3, '3');
        for (java.awt.event.KeyListener l : text("txt_LoanNo").getKeyListeners()) {
            l.keyPressed(typed);
        }
        findLoan("LR/BL/03", "01/03/2024");
        assertEquals("Chandran K Pillai", text("txt_CustomerName").getText());
        assertEquals(one("SELECT LoanId FROM L_LoanReg WHERE LoanNo = 'LR/BL/03'"), text("txt_LoanId").getText());
    }

    @Test
    void updateWithoutAReceiptIsRefused() throws Exception {
        findLoan("LR/BL/03", "01/03/2024");
        text("txt_PaymentAmount").setText("1000");
        // Switching to edit without choosing a receipt leaves nothing to update, so Save must
        // refuse and must not report success.
        this.<JButton>field("btnEdit").doClick();
        this.<JButton>field("btnSave").doClick();
        assertTrue(Gui.shown("Select a Receipt to update!"), Gui.messages.toString());
        assertFalse(Gui.messages.contains("Receipt Updated Successfully!"), Gui.messages.toString());
    }

    @Test
    void receiptsReportFiltersAndTotals() throws Exception {
        this.<JXDatePicker>field("dtp_From").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("01/01/2024"));
        JTable report = field("tbl_Receipt_Reports");
        // The partial code "C00" opens the customer search, and "C002" is picked from it.
        text("txt_rpt_CustomerCode").setText("C00");
        Gui.pick("C002");
        Gui.press(text("txt_rpt_CustomerCode"), KeyEvent.VK_ENTER);
        assertEquals("Beena Mary Joseph", text("txt_Rpt_CustName").getText());
        assertEquals("", text("txt_Rpt_RegCode").getText());
        // Two receipts of the customer's two loans, and then the totals row.
        assertEquals(3, report.getRowCount(), Gui.rows(report).toString());
        assertTrue(Gui.rows(report).get(0).contains("\tLR/DL/02\t"), Gui.rows(report).toString());
        assertTrue(Gui.rows(report).get(1).contains("\tLR/DL/07\t"), Gui.rows(report).toString());
        assertTrue(Gui.rows(report).get(2).contains("Total:\t"), Gui.rows(report).toString());
        this.<JXDatePicker>field("dtp_From").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("11/01/2024"));
        this.<JXDatePicker>field("dtp_To").setDate(new SimpleDateFormat("dd/MM/yyyy").parse("10/02/2024"));
        // No receipt falls in this window, so not even a totals row is shown.
        assertEquals(0, report.getRowCount(), Gui.rows(report).toString());
    }
}
