package TallaRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The loan, stationery and loan-registration receipts print their records. */
class LoanReceiptPrintersTest {

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @Test
    void loanReceiptPrintsReceipt17() throws Exception {
        Global_2.ReceiptNo = "17";
        Loan_Rcpt_A6 receipt = new Loan_Rcpt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertEquals("LR/DL/01", receipt.LoanNo);
        assertTrue(printed.contains("Sample Finance Ltd"), printed);
        assertTrue(printed.contains("Anil,Kumar,Nair"), printed);
        assertTrue(printed.contains("Amount in words : Five Thousand Rupees  Only"), printed);
    }

    @Test
    void datedLoanReceiptPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Salesdetails = "SELECT * FROM vw_Loan_Receipt_Details WHERE ReceiptNo = '16'";
        String printed = Gui.print(new Loan_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("Beena Mary Joseph"), printed);
        assertTrue(printed.contains("Ten Thousand Rupees"), printed);
    }

    @Test
    void stationeryReceiptPrintsStationery5() throws Exception {
        Global_2.ReceiptNo = "5";
        LoanStationery_Rcpt_A6 receipt = new LoanStationery_Rcpt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("LR/DL/04"), printed);
        assertTrue(printed.contains("Three Hundred Fifty Rupees"), printed);
    }

    @Test
    void datedStationeryReceiptPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Salesdetails = "SELECT StationeryNo, StationeryDate AS ReceiptDate, LoanNo, RegCode, CustomerCode, CustomerName, SchemeCode,"
                + " SchemeName, StationeryCharge, Narration, AdvanceInterest, TotalInterest FROM L_LoanStationery WHERE StationeryNo = '5'";
        String printed = Gui.print(new LoanStationery_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("Divya S Menon"), printed);
        assertTrue(printed.contains("Three Hundred Fifty Rupees"), printed);
    }

    @Test
    void loanRegistrationSlipPrintsLoanLRDL04() throws Exception {
        Global_2.ReceiptNo = "LR/DL/04";
        Print_Loan_Registration_A6_Nav slip = new Print_Loan_Registration_A6_Nav();
        slip.Autoprint();
        String printed = Gui.print(slip);
        assertTrue(printed.contains("Divya"), printed);
        assertTrue(printed.contains("Twenty Thousand Rupees"), printed);
    }

    @Test
    void datedLoanRegistrationSlipPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Salesdetails = "SELECT RegCode, LoanDate, SchemeName, CustomerName, LoanNo, CustCode, PymntAmt AS LoanAmt"
                + " FROM vw_LoanRegistration WHERE LoanNo = 'LR/BL/03'";
        String printed = Gui.print(new Print_Loan_Registration_A6_13_10_26());
        assertTrue(printed.contains("Chandran K Pillai"), printed);
        assertTrue(printed.contains("One Lakh Rupees"), printed);
    }
}
