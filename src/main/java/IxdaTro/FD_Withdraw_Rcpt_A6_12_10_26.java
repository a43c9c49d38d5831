/*
 * Loads one fixed-deposit withdrawal record and the company header from the database, then draws
 * them as a single-page A6 receipt. The constructor runs loadData, which fills the instance fields
 * and the shared static InfineLib_2.RegCode. renderA6Layout later reads only those stored values,
 * so the data is fixed when the object is built. Autoprint sets up an A6 page, wraps this object
 * in a one-page Book and shows the print dialog; the print system then calls print, which hands
 * page 0 to renderA6Layout. Database and drawing errors are shown in message dialogs instead of
 * being thrown.
 */
package IxdaTro;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class FD_Withdraw_Rcpt_A6_12_10_26 implements Printable {
    private PrintService[] printService;
    
    /**
     * Always prints at least one integer digit and exactly two decimals, with no grouping, so
     * 1500.5 becomes "1500.50" and 0.456 becomes "0.46".
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    /**
     * sdf1 parses database dates written year first; sdf2 rewrites them day first for the receipt.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    
    // Header Variables
    String WithdrawDate = "", ComName = "", Add1 = "", Add2 = "", Add3 = "", Pincode = "", Email = "", PhOff = "";
    
    // Transaction Variables
    String WithdrawNo = "", CustRegNo = "", CustomerCode = "", CustomerName = "", SchemeName = "";
    /**
     * Interest period bounds, stored already reformatted for display.
     */
    String Intrstfrom = "", Intrstto = "";
    /**
     * Amount is printed as the principal and WithdrawAmount as the payout total; all four stay 0.0
     * when no detail row is found.
     */
    double Amount = 0.0, InterestAmt = 0.0, Balance = 0.0, WithdrawAmount = 0.0;
    
    DbConn con = new DbConn();
    
    /**
     * Loading happens here, so building a receipt object runs both queries at once.
     */
    public FD_Withdraw_Rcpt_A6_12_10_26() {
        printService = PrinterJob.lookupPrintServices();
        loadData();
    }

    /**
     * Reads only the first row of each query. If a query returns no rows, the matching fields keep
     * their empty or zero defaults. Any exception stops the rest of the load and shows a dialog,
     * and nothing is rethrown to the caller.
     */
    public void loadData() {
        try {
            // 1. Fetch Company Header Details
            Statement stmtHead = con.connection.createStatement();
            // The query text comes from Global_2.print_head; the column names read below must
            // match its result.
            ResultSet rs_Header = stmtHead.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                ComName = rs_Header.getString("ComName") != null ? rs_Header.getString("ComName") : "";
                Add1 = rs_Header.getString("Add1") != null ? rs_Header.getString("Add1") : "";
                Add2 = rs_Header.getString("Add2") != null ? rs_Header.getString("Add2") : "";
                Add3 = rs_Header.getString("Add3") != null ? rs_Header.getString("Add3") : "";
                Pincode = rs_Header.getString("Pincode") != null ? rs_Header.getString("Pincode") : "";
                Email = rs_Header.getString("Email") != null ? rs_Header.getString("Email") : "";
                PhOff = rs_Header.getString("PhOff") != null ? rs_Header.getString("PhOff") : "";
            }
            // The header statement is closed before the detail query runs on the same connection.
            rs_Header.close(); stmtHead.close();
            
            // 2. Fetch FD Withdrawal Details
            Statement stmtCust = con.connection.createStatement();
            // The withdrawal columns read below must be in the result of the query held in
            // Global_2.print_Salesdetails.
            ResultSet rs_Customer = stmtCust.executeQuery(Global_2.print_Salesdetails);
            if (rs_Customer.next()) {
                WithdrawNo = rs_Customer.getString("WithdrawNo") != null ? rs_Customer.getString("WithdrawNo") : "";
                
                String rawDate = rs_Customer.getString("WithdrawDate") != null ? rs_Customer.getString("WithdrawDate") : "";
                // DateFormat.parse ignores text after a matching date, so a value with a time part
                // still converts. Text that does not parse, including the empty string, is printed
                // unchanged.
                try { WithdrawDate = sdf2.format(sdf1.parse(rawDate)); } catch (Exception e) { WithdrawDate = rawDate; }
                
                String rawIntFrom = rs_Customer.getString("Intrstfrom") != null ? rs_Customer.getString("Intrstfrom") : "";
                try { Intrstfrom = sdf2.format(sdf1.parse(rawIntFrom)); } catch (Exception e) { Intrstfrom = rawIntFrom; }
                
                String rawIntTo = rs_Customer.getString("Intrstto") != null ? rs_Customer.getString("Intrstto") : "";
                try { Intrstto = sdf2.format(sdf1.parse(rawIntTo)); } catch (Exception e) { Intrstto = rawIntTo; }
                
                CustRegNo = rs_Customer.getString("Cust_RegNo") != null ? rs_Customer.getString("Cust_RegNo") : "";
                // This is written to a static field on InfineLib_2, not to this object, so any
                // other code using that field sees the new value; the renderer reads it back from
                // there.
                InfineLib_2.RegCode = rs_Customer.getString("RegCode") != null ? rs_Customer.getString("RegCode") : "";
                CustomerCode = rs_Customer.getString("CustCode") != null ? rs_Customer.getString("CustCode") : "";
                CustomerName = rs_Customer.getString("CustomerName") != null ? rs_Customer.getString("CustomerName") : "";
                SchemeName = rs_Customer.getString("SchemeName") != null ? rs_Customer.getString("SchemeName") : "";
                
                // Treat missing or empty amounts as zero
                String amt = rs_Customer.getString("Amount") != null ? rs_Customer.getString("Amount") : "0";
                String intrst = rs_Customer.getString("IntrstAmt") != null ? rs_Customer.getString("IntrstAmt") : "0";
                String bal = rs_Customer.getString("BalAmt") != null ? rs_Customer.getString("BalAmt") : "0";
                String wAmt = rs_Customer.getString("WithDrawAmt") != null ? rs_Customer.getString("WithDrawAmt") : "0";
                
                // Double.parseDouble ignores surrounding whitespace but throws on non-numeric text.
                // Such a value aborts the rest of the load, and the fields not yet set keep their
                // defaults.
                Amount = Double.parseDouble(amt.trim().isEmpty() ? "0" : amt);
                InterestAmt = Double.parseDouble(intrst.trim().isEmpty() ? "0" : intrst);
                Balance = Double.parseDouble(bal.trim().isEmpty() ? "0" : bal);
                WithdrawAmount = Double.parseDouble(wAmt.trim().isEmpty() ? "0" : wAmt);
            }
            rs_Customer.close(); stmtCust.close();
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "FD Withdrawal Data Fetch Error: " + ex.getMessage());
        }
    }
    
    /**
     * Centers within a span that starts at the translated origin, using the current font, so set
     * the font first. For example, with width 275 and text 75 wide, x is 100. Text wider than the
     * span gets a negative x.
     */
    private void drawCenteredString(String text, int width, int y, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int x = (width - fm.stringWidth(text)) / 2;
        g.drawString(text, x, y);
    }
    
    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Only one page exists, which matches the one-page Book built in Autoprint.
        if (pageIndex > 0) return NO_SUCH_PAGE;
        renderA6Layout(g, pf);
        return Printable.PAGE_EXISTS;
    }
    
    public void renderA6Layout(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the printable area, so every coordinate below is measured from
            // the margin corner. With Autoprint's 12-point margins, leftX 10 falls 22 points from
            // the paper edge.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            
            // Layout Safe Area Definitions
            int leftX = 10;
            // Keeps the table inside the 274-point printable width. Centering uses contentWidth +
            // 20 = 275, which puts the center at 137.5, the same midpoint as the table's 10 to 265
            // span.
            int rightX = 265; 
            int contentWidth = rightX - leftX; 
            int colRightSide = leftX + 135; 
            
            // Company Header & Address
            g.setFont(new Font("SansSerif", Font.BOLD, 11)); 
            drawCenteredString(ComName, contentWidth + 20, 18, g);
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 8)); 
            // Collapses the double spaces left by empty address parts, so "A", "", "C" gives "A
            // C"; trim removes the ends.
            String fullAdd = (Add1 + " " + Add2 + " " + Add3 + " " + Pincode).replaceAll("\\s+", " ").trim();
            drawCenteredString(fullAdd, contentWidth + 20, 30, g); 
            
            drawCenteredString("Ph: " + PhOff + " | " + Email, contentWidth + 20, 40, g);
            
            // A withdrawal of at least the principal, or a balance of (almost) zero, counts as full closure
            boolean isFullWithdrawal = (WithdrawAmount >= Amount || Balance <= 0.01f);
            // For example, principal 10000 with withdrawal 750 and balance 9250 gives the interest
            // slip; a withdrawal of 10800 gives the full slip. The float 0.01f is widened to
            // double for the comparison.
            String docTitle = isFullWithdrawal ? "FD FULL / PREMATURE WITHDRAWAL SLIP" : "FD INTEREST WITHDRAWAL SLIP";
            
            // Document Title
            g.setFont(new Font("SansSerif", Font.BOLD, 9)); 
            drawCenteredString(docTitle, contentWidth + 20, 52, g);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8)); 
            g.drawString("Withdraw No : " + WithdrawNo, leftX, 64);
            String dateStr = "Date : " + WithdrawDate;
            // These bold 8-point metrics right-align the date at x = 265 minus its width. They are
            // reused for the total row, which is drawn in the same font.
            FontMetrics fm8Bold = g.getFontMetrics();
            g.drawString(dateStr, rightX - fm8Bold.stringWidth(dateStr), 64);
            
            // Customer details in two columns
            g.setFont(new Font("SansSerif", Font.PLAIN, 8)); 
            g.drawString("Cust RegNo : " + CustRegNo, leftX, 76);
            g.drawString("Reg Code : " + InfineLib_2.RegCode, colRightSide, 76);
            
            g.drawString("Cust Code : " + CustomerCode, leftX, 86);
            g.drawString("Scheme : " + SchemeName, colRightSide, 86);
            
            g.drawString("Customer Name : " + CustomerName, leftX, 96);
            
            // --- BILLING TABLE DRAWING ---
            int tableTopY = 102;
            int tableHeaderBottomY = 114;
            // Columns run from 10 for the serial number, 32 for the description, and 195 to 265
            // for amounts.
            int colSl = leftX;
            int colDesc = leftX + 22;
            int colAmt = leftX + 185;
            
            g.drawLine(leftX, tableTopY, rightX, tableTopY); // Top Line
            
            // Table Header Row
            g.setFont(new Font("SansSerif", Font.BOLD, 8)); 
            g.drawString("Sl", colSl + 2, 110);
            g.drawString("Description", colDesc + 5, 110);
            g.drawString("Amount", colAmt + 15, 110);
            
            g.drawLine(leftX, tableHeaderBottomY, rightX, tableHeaderBottomY); // Header bottom Line
            
            // Dynamic Line Item Rows
            g.setFont(new Font("SansSerif", Font.PLAIN, 8)); 
            FontMetrics fmPlain8 = g.getFontMetrics();
            // The first baseline sits 11 points below the header line at 114, and each row adds
            // 12.
            int currentY = 125;
            int rowSpacing = 12;
            
            if (isFullWithdrawal) {
                g.drawString("1", colSl + 5, currentY);
                g.drawString("Principal Amount", colDesc + 5, currentY);
                String strPrincipal = df.format(Amount);
                // Right-aligns each amount 5 points inside the right border.
                g.drawString(strPrincipal, rightX - 5 - fmPlain8.stringWidth(strPrincipal), currentY);
                currentY += rowSpacing;
                
                g.drawString("2", colSl + 5, currentY);
                g.drawString("Interest Period : " + Intrstfrom + " to " + Intrstto, colDesc + 5, currentY);
                currentY += rowSpacing;
                
                g.drawString("3", colSl + 5, currentY);
                g.drawString("Interest Amount", colDesc + 5, currentY);
                String strInterest = df.format(InterestAmt);
                g.drawString(strInterest, rightX - 5 - fmPlain8.stringWidth(strInterest), currentY);
                // After three rows currentY is 161, so the separator is at 158, the total baseline
                // at 167 and the bottom line at 175.
                currentY += rowSpacing;
                
            } else {
                g.drawString("1", colSl + 5, currentY);
                g.drawString("Interest Period : " + Intrstfrom + " to " + Intrstto, colDesc + 5, currentY);
                currentY += rowSpacing;
                
                g.drawString("2", colSl + 5, currentY);
                g.drawString("Interest Amount", colDesc + 5, currentY);
                String strInterest = df.format(InterestAmt);
                g.drawString(strInterest, rightX - 5 - fmPlain8.stringWidth(strInterest), currentY);
                // Here currentY ends at 152 (125 + 12 + 15), which gives separator 149, total 158
                // and bottom 166.
                currentY += rowSpacing + 3;
            }
            
            // The line separating payout sub-items and final total
            int tableRow4TopY = currentY - 3;
            
            // Final Summary Total Row In Billing Table
            int tableRow4Y = currentY + 6;
            int tableBottomY = currentY + 14;
            
            // The vertical lines are drawn after the rows, so their length follows the number of
            // rows chosen above.
            g.drawLine(leftX, tableTopY, leftX, tableBottomY); // Left bound
            g.drawLine(colDesc, tableTopY, colDesc, tableBottomY); // Column separator
            g.drawLine(colAmt, tableTopY, colAmt, tableBottomY); // Column separator
            g.drawLine(rightX, tableTopY, rightX, tableBottomY); // Right bound
            g.drawLine(leftX, tableRow4TopY, rightX, tableRow4TopY); // Item separator split
            
            // Total Row Line Text
            g.setFont(new Font("SansSerif", Font.BOLD, 8)); 
            g.drawString(isFullWithdrawal ? "Total Payout (Full Closure)" : "Total Interest Withdrawal", colDesc + 5, tableRow4Y);
            String strWd = df.format(WithdrawAmount);
            // Uses bold metrics captured earlier, so the width matches the bold text drawn here.
            g.drawString(strWd, rightX - 5 - fm8Bold.stringWidth(strWd), tableRow4Y);
            
            g.drawLine(leftX, tableBottomY, rightX, tableBottomY); // Table bottom Line
            
            // Amount in Words (Bifurcated Sizes & Style)
            int wordsY = tableBottomY + 16;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8)); 
            g.drawString("Amount in words:", leftX, wordsY);
            
            numberToWord w = new numberToWord();
            // The cast truncates the fraction. Rounding the paise absorbs binary error: 1234.56
            // gives rupees 1234, and 0.56 * 100 may come out just under 56, which rounds to 56.
            int rupees = (int) WithdrawAmount;
            int paise = (int) Math.round((WithdrawAmount - rupees) * 100);
            
            String str1 = w.convert(rupees) + " Rupees"; 
            String str2 = "";
            // When paise is zero, the "and ... Paise" part is left out.
            if (paise > 0) {
                str2 = " and " + w.convert(paise) + " Paise";
            }
            
            g.setFont(new Font("SansSerif", Font.ITALIC, 7)); 
            // Starts at x 82, past the label drawn at x 10.
            g.drawString(str1 + str2 + " Only", leftX + 72, wordsY);
            
            // Signature Layout Slot
            int footerY = wordsY + 24;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8)); 
            g.drawString("RECEIVED BY", leftX + 10, footerY);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("For " + ComName, leftX + 155, footerY);
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 7));
            g.drawString("(Authorized Signatory)", leftX + 160, footerY + 20);
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "FD Withdraw Render Error: " + ex.getMessage());
        }
    }
    
    /**
     * Sets the paper to 298 by 420 points (A6) with 12-point margins, which leaves a 274 by 396
     * printable area. This object is the only page in the Book. If the dialog is cancelled,
     * printDialog returns false and nothing prints. Only PrinterException is caught here.
     */
    public void Autoprint() {
        try {
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf = pj.defaultPage();
            Paper paper = pf.getPaper();
            
            // A6 paper size in points
            double paperWidth = 298.0;
            double paperHeight = 420.0;
            double margin = 12.0; 
            
            paper.setSize(paperWidth, paperHeight);
            paper.setImageableArea(margin, margin, paperWidth - (margin * 2), paperHeight - (margin * 2));
            
            // The paper has to be set back on the format, because the changes above were made to a
            // copy returned by getPaper.
            pf.setPaper(paper);
            
            Book book = new Book();
            book.append(this, pf);
            pj.setPageable(book);
            
            boolean ok = pj.printDialog();
            if (ok) pj.print();
            
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, "Autoprint Exception: " + ex.getMessage()); 
        }
    }
    
    /**
     * Only turns off bold fonts for the Metal look and feel; it does not build or print a receipt.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
    }
}
