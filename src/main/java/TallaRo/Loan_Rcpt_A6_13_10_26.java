/*
 * Loads the company header and one loan receipt row from the database when the object is built,
 * then draws them as a single receipt on a page of about A6 size through the Java printing API.
 * The constructor calls loadData, which fills shared string and float fields from the two queries
 * held in Global_2. renderA6Layout only reads those fields, so loading must finish before anything
 * is printed. Autoprint sets up the page format, wraps this object in a one-page Book and shows
 * the print dialog; the print system then calls print, which draws page 0 only. Loading, drawing
 * and printing errors are shown in message dialogs instead of being thrown.
 */
package TallaRo;

import Global.Global_2;

import InfineLib.DbConn;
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

/**
 * Serves as both the data holder and the Printable, so the values printed are the ones loaded when
 * this instance was created.
 */
public class Loan_Rcpt_A6_13_10_26 implements Printable {

    private PrintService[] printService;

    // Formatters
    DecimalFormat df = new DecimalFormat("##########0.00");
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

    // Data Variables
    String Sdate = "", NetAmount = "";
    String ComName = "", Add1 = "", Add2 = "", Add3 = "", Pincode = "", Email = "", PhOff = "";
    String CustomerName = "", C_Code = "", RegCode = "", SchemeName = "", ReceiptNo = "", LoanNo = "";

    /**
     * Amounts parsed from the receipt row; they stay 0.0 when the query returns no row, so the
     * receipt then prints zeros.
     */
    float LoanAmt = 0.0f, PrincipleAmt = 0.0f, InterestAmt = 0.0f, PaymentAmt = 0.0f, BalanceAmt = 0.0f;

    /**
     * Created while the fields are initialised, before the constructor body runs, so its
     * connection is ready when loadData is called from the constructor.
     */
    DbConn con = new DbConn();

    /**
     * Because loading happens here, a new instance is needed to print a different receipt.
     */
    public Loan_Rcpt_A6_13_10_26() {
        printService = PrinterJob.lookupPrintServices();
        loadData();
    }

    /**
     * Reads only the first row of each query; null columns become empty strings. One exception
     * stops every assignment after it, so fields set before the failure keep their new values and
     * the rest keep their defaults.
     */
    public void loadData() {
        // 1. Fetch Header Details
        try {
            Statement stmtHead = con.connection.createStatement();
            ResultSet rs_Header = stmtHead.executeQuery(Global_2.print_head);
            // With no header row, the company fields stay empty and the header prints blank.
            if (rs_Header.next()) {
                ComName = (rs_Header.getString("ComName") != null) ? rs_Header.getString("ComName") : "";
                Add1    = (rs_Header.getString("Add1") != null) ? rs_Header.getString("Add1") : "";
                Add2    = (rs_Header.getString("Add2") != null) ? rs_Header.getString("Add2") : "";
                Add3    = (rs_Header.getString("Add3") != null) ? rs_Header.getString("Add3") : "";
                Pincode = (rs_Header.getString("Pincode") != null) ? rs_Header.getString("Pincode") : "";
                Email   = (rs_Header.getString("Email") != null) ? rs_Header.getString("Email") : "";
                PhOff   = (rs_Header.getString("PhOff") != null) ? rs_Header.getString("PhOff") : "";
            }
            rs_Header.close();
            stmtHead.close();

            // 2. Fetch Loan Receipt Details
            Statement stmtCust = con.connection.createStatement();
            ResultSet rs_Customer = stmtCust.executeQuery(Global_2.print_Salesdetails);
            // Columns are read by name, so a column missing from the query result throws
            // SQLException and lands in the catch below.
            if (rs_Customer.next()) {
                ReceiptNo    = (rs_Customer.getString("ReceiptNo") != null) ? rs_Customer.getString("ReceiptNo") : "";
                Sdate        = (rs_Customer.getString("ReceiptDate") != null) ? rs_Customer.getString("ReceiptDate") : "";
                CustomerName = (rs_Customer.getString("CustomerName") != null) ? rs_Customer.getString("CustomerName") : "";
                C_Code       = (rs_Customer.getString("CustomerCode") != null) ? rs_Customer.getString("CustomerCode") : "";
                RegCode      = (rs_Customer.getString("RegCode") != null) ? rs_Customer.getString("RegCode") : "";
                SchemeName   = (rs_Customer.getString("SchemeName") != null) ? rs_Customer.getString("SchemeName") : "";
                LoanNo       = (rs_Customer.getString("LoanNo") != null) ? rs_Customer.getString("LoanNo") : "";

                // Safe Parsing for DB Strings -> Float
                String rawLoanAmt = (rs_Customer.getString("LoanAmount") != null) ? rs_Customer.getString("LoanAmount") : "0";
                // A null amount column is replaced with "0" so that parsing still gets a number.
                String pAmt = (rs_Customer.getString("PrincipleAmt") != null) ? rs_Customer.getString("PrincipleAmt") : "0";
                String iAmt = (rs_Customer.getString("InterestAmt") != null) ? rs_Customer.getString("InterestAmt") : "0";
                String totalAmt = (rs_Customer.getString("PaymentAmt") != null) ? rs_Customer.getString("PaymentAmt") : "0";
                String bAmt = (rs_Customer.getString("Balance") != null) ? rs_Customer.getString("Balance") : "0";

                // Blank values count as zero
                LoanAmt       = Float.parseFloat(rawLoanAmt.trim().isEmpty() ? "0" : rawLoanAmt);
                // Trimming means whitespace-only text also counts as zero; "1250.50" becomes
                // 1250.5f. Non-numeric text throws NumberFormatException, and the amounts after it
                // stay unset.
                PrincipleAmt  = Float.parseFloat(pAmt.trim().isEmpty() ? "0" : pAmt);
                InterestAmt   = Float.parseFloat(iAmt.trim().isEmpty() ? "0" : iAmt);
                PaymentAmt    = Float.parseFloat(totalAmt.trim().isEmpty() ? "0" : totalAmt);
                BalanceAmt    = Float.parseFloat(bAmt.trim().isEmpty() ? "0" : bAmt);
            }
            rs_Customer.close();
            stmtCust.close();
        } catch (Exception ex) {
            // The null parent centres the dialog on the screen instead of over a window.
            JOptionPane.showMessageDialog(null, "Data Fetch Error: " + ex.getMessage());
        }
    }

    /**
     * x = (w - text width) / 2, measured in whatever font is current on g; with w = 275 and a
     * 75-point-wide string, x = 100. Text wider than w gets a negative x and starts left of the
     * origin.
     */
    private void drawCenteredString(String s, int w, int h, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int x = (w - fm.stringWidth(s)) / 2;
        g.drawString(s, x, h);
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // The Book built in Autoprint holds only one page, and returning NO_SUCH_PAGE for any
        // later index ends the job.
        if (pageIndex > 0) {
            return Printable.NO_SUCH_PAGE;
        }
        renderA6Layout(g, pf);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Every y value is a fixed baseline in points, fitted to the imageable area that Autoprint
     * sets, so moving one block means shifting the blocks below it by hand.
     */
    public void renderA6Layout(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the top-left of the imageable area, 12 points in from the paper
            // edge, so that all coordinates below are relative to it.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            int leftX = 10;
            int rightX = 265;
            // 255 (10 to 265)
            int contentWidth = rightX - leftX; 
            // Start of the second info column at x = 165, used for Reg Code and Scheme.
            int colRightSide = leftX + 155; 

            // 1. HEADER
            g.setFont(new Font("SansSerif", Font.BOLD, 11));
            // Centered over contentWidth + 20
            drawCenteredString(ComName, contentWidth + 20, 18, g);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            // Collapses runs of whitespace so that empty address parts leave no double spaces; for
            // example "12 Main St", "", "Town" and "600001" become "12 Main St Town 600001".
            String fullAdd = (Add1 + " " + Add2 + " " + Add3 + " " + Pincode).replaceAll("\\s+", " ").trim();
            drawCenteredString(fullAdd, contentWidth + 20, 30, g);
            drawCenteredString("Ph: " + PhOff + " | " + Email, contentWidth + 20, 40, g);

            g.setFont(new Font("SansSerif", Font.BOLD, 9));
            drawCenteredString("RECEIPT", contentWidth + 20, 54, g);

            // 2. INFO GRID 
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Receipt No : " + ReceiptNo, leftX, 68);
            
            String dateStr = "Date : " + Sdate;
            FontMetrics fm8Bold = g.getFontMetrics();
            // Right-aligns the date so that it ends at x = 265: x = 265 minus the width of the
            // string in bold 8 points.
            g.drawString(dateStr, rightX - fm8Bold.stringWidth(dateStr), 68);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Name: " + CustomerName, leftX, 82);
            g.drawString("Reg Code: " + RegCode, colRightSide, 82);

            g.drawString("Customer Code: " + C_Code, leftX, 94);
            g.drawString("Scheme: " + SchemeName, colRightSide, 94);
            
            g.drawString("Loan No: " + LoanNo, leftX, 106);

            // 3. TABLE 
            int tableTopY = 118;
            // Table rows: header 118–133, item rows down to 193, then the total row from 193 to
            // 208.
            int tableHeaderBottomY = 133;
            int tableBottomY = 193;
            
            // Bottom of the total row
            int totalBottomY = 208; 

            int colSl = leftX;
            // The columns span Sl 10–32, Description 32–195 and Amount 195–265.
            int colDesc = leftX + 22;
            int colAmt = leftX + 185;

            g.drawLine(leftX, tableTopY, rightX, tableTopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Sl", colSl + 2, 128);
            g.drawString("Description", colDesc + 5, 128);
            g.drawString("Amount", colAmt + 15, 128);
            g.drawLine(leftX, tableHeaderBottomY, rightX, tableHeaderBottomY);

            g.drawLine(leftX, tableTopY, leftX, totalBottomY);
            // The Description divider stops at 193, so the Sl and Description cells merge in the
            // total row; the Amount divider and the outer borders run down to 208.
            g.drawLine(colDesc, tableTopY, colDesc, tableBottomY);
            g.drawLine(colAmt, tableTopY, colAmt, totalBottomY);
            g.drawLine(rightX, tableTopY, rightX, totalBottomY);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            // Captured after the plain 8-point font is set, so the item amounts are measured in
            // the font they are drawn in.
            FontMetrics fm8 = g.getFontMetrics();

            g.drawString("1", colSl + 5, 146);
            g.drawString("Principle Amount", colDesc + 5, 146);
            String pStr = df.format(PrincipleAmt);
            // Right-aligns the amount 5 points inside the right border: x = 260 minus the string
            // width.
            g.drawString(pStr, rightX - 5 - fm8.stringWidth(pStr), 146);

            g.drawString("2", colSl + 5, 161);
            g.drawString("Interest Amount", colDesc + 5, 161);
            String iStr = df.format(InterestAmt);
            g.drawString(iStr, rightX - 5 - fm8.stringWidth(iStr), 161);

            g.drawString("3", colSl + 5, 176);
            String balStr = df.format(BalanceAmt);
            // The balance is written inside the description text, not in the Amount column.
            g.drawString("Balance Amount:" + balStr, colDesc + 5, 176);

            // Draw the horizontal row above the total
            g.drawLine(leftX, tableBottomY, rightX, tableBottomY);

            // TOTAL ROW CONTENT
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            // The total prints the stored PaymentAmt as it is; it is not computed from the
            // principal and interest rows above.
            String totStr = df.format(PaymentAmt);
            
            // Baseline inside the total row (193 to 208)
            int totalTextY = 203; 
            g.drawString("Total Amount Received", colDesc + 5, totalTextY);
            // fm8Bold was taken while bold 8 was set, which is also the current font here, so the
            // measured width matches the drawn text.
            g.drawString(totStr, rightX - 5 - fm8Bold.stringWidth(totStr), totalTextY);

            // Close the total row
            g.drawLine(leftX, totalBottomY, rightX, totalBottomY);

            // 4. WORDS 
            int wordsY = 223;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Amount in words:", leftX, wordsY);
            
            numberToWord w = new numberToWord();
            
            // Whole rupees
            int rupees = (int) PaymentAmt;
            // Paise from the fractional part
            int paise = Math.round((PaymentAmt - rupees) * 100);
            
            // Splits the amount into rupees and paise: 1250.75 gives rupees 1250 and paise
            // round(0.75 × 100) = 75, which are converted separately into "... Rupees and ...
            // Paise Only".
            String str1 = w.convert(rupees) + " Rupees";
            String str2 = "";
            // A zero paise part leaves out the " and ... Paise" clause altogether.
            if (paise > 0) {
                str2 = " and " + w.convert(paise) + " Paise";
            }
            g.setFont(new Font("SansSerif", Font.ITALIC, 7));
            // Starts at x = 82, just right of the "Amount in words:" label, in a smaller italic
            // font.
            g.drawString(str1 + str2 + " Only", leftX + 72, wordsY);

            // 5. FOOTER 
            int footerY = 258; 
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("RECEIVED BY", leftX + 10, footerY);

            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("For " + ComName, leftX + 155, footerY);
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 7));
            // Set 22 points below the footer labels to leave room for a signature and seal.
            g.drawString("(with Status & Seal)", leftX + 160, footerY + 22);

        } catch (Exception ex) { 
            // print still returns PAGE_EXISTS after this catch, so a partly drawn page is still
            // sent to the printer.
            JOptionPane.showMessageDialog(null, "A6 Render Error: " + ex.getMessage());
        }
    }

    /**
     * A paper of 298 × 420 points (1/72 inch each) is about 105 × 148 mm, which is A6. The
     * 12-point margins leave a 274 × 396 imageable area starting at (12, 12).
     */
    public void Autoprint() {
        try {
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf = pj.defaultPage();
            Paper paper = pf.getPaper();

            double paperWidth = 298;
            double paperHeight = 420;
            double margin = 12;

            paper.setSize(paperWidth, paperHeight);
            paper.setImageableArea(margin, margin, paperWidth - (margin * 2), paperHeight - (margin * 2));
            pf.setPaper(paper);

            Book book = new Book();
            // Registers this object with the custom page format as the only page of the job.
            book.append(this, pf);
            pj.setPageable(book);

            // printDialog returns false when the user cancels, and then nothing is printed.
            boolean ok = pj.printDialog();
            if (ok) {
                pj.print();
            }
        } catch (PrinterException ex) {
            // Only PrinterException is caught here; render errors are handled inside
            // renderA6Layout.
            JOptionPane.showMessageDialog(null, "Autoprint Exception: " + ex.getMessage());
        }
    }

    /**
     * Turning swing.boldMetal off makes the Metal look and feel use plain fonts instead of bold
     * ones for its controls.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
    }
}
