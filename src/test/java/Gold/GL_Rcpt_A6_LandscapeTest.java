/*
 * Prints the gold-loan landscape receipt from three queries held in Global_2 (a header, a bank and
 * a sales-detail query) and checks the company, the customer and the amount in words in the
 * printed text.
 */
package Gold;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;

class GL_Rcpt_A6_LandscapeTest {

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @Test
    void goldLoanReceiptPrintsTheCompanyAndReceipt() throws Exception {
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Bank = Gui.BANK;
        // Column aliases map the transaction columns to the names the receipt reads.
        Global_2.print_Salesdetails = "SELECT t.ReceiptNo AS RcptNo, t.RegCode, t.LoanDate AS RcptDate, t.Customer AS CustomerName, c.C_Code, t.LoanNo,"
                + " t.Received AS NetTotal, t.Stationary, t.Insurance, t.InterestAmt AS IntrstAmt, t.PaidPrincipal AS PrincipalReceived"
                + " FROM GL_Transaction t JOIN C_Customer c ON c.C_RegId = 1 WHERE t.ReceiptNo = 2";
        String printed = Gui.print(new GL_Rcpt_A6_Landscape());
        assertTrue(printed.contains("Sample Finance Ltd"), printed);
        assertFalse(printed.contains("SAMPLE CREDITS"), printed);
        assertTrue(printed.contains("Anil Kumar Nair"), printed);
        assertTrue(printed.contains("Twelve Thousand Rupees"), printed);
    }

    @Test
    void receiptInTheMillionsWithNoFssaiNumberPrintsToThePaisaOnOneConnection() throws Exception {
        // Replacing the column with NULL AS FSSAINo keeps the header query's shape while giving
        // the receipt a null value.
        Global_2.print_head = Gui.HEAD.replace("FSSAINo", "NULL AS FSSAINo");
        Global_2.print_Bank = Gui.BANK;
        Global_2.print_Salesdetails = "SELECT t.ReceiptNo AS RcptNo, t.RegCode, t.LoanDate AS RcptDate, t.Customer AS CustomerName, c.C_Code, t.LoanNo,"
                + " 1234567.89 AS NetTotal, t.Stationary, t.Insurance, t.InterestAmt AS IntrstAmt, t.PaidPrincipal AS PrincipalReceived"
                + " FROM GL_Transaction t JOIN C_Customer c ON c.C_RegId = 1 WHERE t.ReceiptNo = 2";
        // NetTotal is a literal in the query, so the large amount needs no stored row.
        GL_Rcpt_A6_Landscape receipt = new GL_Rcpt_A6_Landscape();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Anil Kumar Nair"), printed);
        assertTrue(printed.contains("1234567.89"), printed);
        // This receipt expects two spaces before "and"; 1234567.89 gives 1234567 rupees and 89
        // paise.
        assertTrue(printed.contains("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees  and Eighty Nine Paise"), printed);
        // Two more prints of the same receipt must not raise the open session count above its
        // value before them.
        int open = Gui.sessions();
        Gui.print(receipt);
        Gui.print(receipt);
        assertTrue(Gui.sessions() <= open);
    }
}
