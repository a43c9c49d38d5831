/*
 * Prints a one-page withdrawal slip on A6 paper. The constructor looks up print services and calls
 * loadData, which runs two queries held in Global_2 and copies the first row of each into string
 * and double fields. Along the way it reorders the dates and splits the withdrawn amount into
 * interest and principal. Autoprint builds an A6 page format, wraps this object in a Book and
 * shows the print dialog; the printing system then calls print, which draws page 0 through
 * renderA6Layout from those fields. Load and draw errors are shown in a dialog rather than thrown,
 * so fields not yet read keep their empty or zero defaults.
 */
package DorbeRex;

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

public class SB_Withdraw_Rcpt_A6_13_10_26 implements Printable {

    private PrintService[] printService; 
    
    /**
     * Two decimals, at least one integer digit and no grouping, so 1234.5 prints as "1234.50" and
     * 0 as "0.00".
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    /**
     * sdf1 reads dates as year-month-day from the query and sdf2 writes them back day-first for
     * the slip.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

    // --- Company Data ---
    String WithdrawDate = "", ComName = "", Add1 = "", Add2 = "", Add3 = "", Pincode = "", Email = "", PhOff = "";
    
    // --- Withdraw Details ---
    String WithdrawNo = "", CustRegNo = "", RegCode = "", CustomerCode = "";
    String CustomerName = "", SchemeName = "", Intrstfrom = "", Intrstto = "";
    
    /**
     * Values parsed from the withdraw row; they stay 0.0 when the row is missing or a parse fails
     * first.
     */
    double Amount = 0.0, InterestAmt = 0.0, Balance = 0.0, WithdrawAmount = 0.0;
    /**
     * Derived in loadData from WithdrawAmount and InterestAmt; their sum always equals
     * WithdrawAmount.
     */
    double WithdrawInterest = 0.0, WithdrawPrincipal = 0.0;
    
    /**
     * Both queries in loadData create their statements on this single connection.
     */
    DbConn con = new DbConn();

    /**
     * Data is loaded eagerly, so every field is filled before Autoprint or print can use it.
     */
    public SB_Withdraw_Rcpt_A6_13_10_26() {
        this.printService = PrinterJob.lookupPrintServices(); 
        loadData();
    }

    public void loadData() {
        try {
            // 1. Company Info (Using Global_2.print_head)
            Statement stmtHead = con.connection.createStatement();
            // Only the first row of the header query is read; any further rows are ignored.
            ResultSet rs_Header = stmtHead.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                // Nulls become empty strings so the string concatenation in renderA6Layout never
                // prints the word null.
                ComName = rs_Header.getString("ComName") != null ? rs_Header.getString("ComName") : "";
                Add1 = rs_Header.getString("Add1") != null ? rs_Header.getString("Add1") : "";
                Add2 = rs_Header.getString("Add2") != null ? rs_Header.getString("Add2") : "";
                Add3 = rs_Header.getString("Add3") != null ? rs_Header.getString("Add3") : "";
                Pincode = rs_Header.getString("Pincode") != null ? rs_Header.getString("Pincode") : "";
                Email = rs_Header.getString("Email") != null ? rs_Header.getString("Email") : "";
                PhOff = rs_Header.getString("PhOff") != null ? rs_Header.getString("PhOff") : "";
            }
            // The header statement is closed before the withdraw query opens a second one on the
            // same connection.
            rs_Header.close(); stmtHead.close();

            // 2. Fetch Withdraw Details (Using Global_2.print_Salesdetails)
            Statement stmtCust = con.connection.createStatement();
            // As with the header, only the first row is used; with no row every withdraw field
            // keeps its default.
            ResultSet rs_Customer = stmtCust.executeQuery(Global_2.print_Salesdetails);
            
            if (rs_Customer.next()) {
                WithdrawNo = rs_Customer.getString("WithdrawNo") != null ? rs_Customer.getString("WithdrawNo") : "";
                
                String rawDate = rs_Customer.getString("WithdrawDate") != null ? rs_Customer.getString("WithdrawDate") : "";
                // Parsing stops at the end of the date pattern, so a value with a trailing time
                // part still parses and the time is dropped; an empty or unparsable value is
                // printed as it came.
                try { WithdrawDate = sdf2.format(sdf1.parse(rawDate)); } catch (Exception e) { WithdrawDate = rawDate; }

                String rawIntFrom = rs_Customer.getString("Intrstfrom") != null ? rs_Customer.getString("Intrstfrom") : "";
                try { Intrstfrom = sdf2.format(sdf1.parse(rawIntFrom)); } catch (Exception e) { Intrstfrom = rawIntFrom; }

                String rawIntTo = rs_Customer.getString("Intrstto") != null ? rs_Customer.getString("Intrstto") : "";
                try { Intrstto = sdf2.format(sdf1.parse(rawIntTo)); } catch (Exception e) { Intrstto = rawIntTo; }

                CustRegNo = rs_Customer.getString("Cust_RegNo") != null ? rs_Customer.getString("Cust_RegNo") : "";
                RegCode = rs_Customer.getString("RegCode") != null ? rs_Customer.getString("RegCode") : "";
                CustomerCode = rs_Customer.getString("CustCode") != null ? rs_Customer.getString("CustCode") : "";
                CustomerName = rs_Customer.getString("CustomerName") != null ? rs_Customer.getString("CustomerName") : "";
                SchemeName = rs_Customer.getString("SchemeName") != null ? rs_Customer.getString("SchemeName") : "";
                
                // Missing amounts default to the text "0" so the parsing below has a number to
                // read.
                String amt = rs_Customer.getString("Amount") != null ? rs_Customer.getString("Amount") : "0";
                String intrst = rs_Customer.getString("IntrstAmt") != null ? rs_Customer.getString("IntrstAmt") : "0";
                String bal = rs_Customer.getString("BalAmt") != null ? rs_Customer.getString("BalAmt") : "0";
                String wAmt = rs_Customer.getString("WithDrawAmt") != null ? rs_Customer.getString("WithDrawAmt") : "0";

                // Parse values
                Amount = Double.parseDouble(amt.trim().isEmpty() ? "0" : amt);
                // Blank text also counts as 0, but non-numeric text throws and jumps to the catch,
                // leaving this and later amounts unset.
                InterestAmt = Double.parseDouble(intrst.trim().isEmpty() ? "0" : intrst);
                Balance = Double.parseDouble(bal.trim().isEmpty() ? "0" : bal);
                WithdrawAmount = Double.parseDouble(wAmt.trim().isEmpty() ? "0" : wAmt);

                // Allocation Logic
                if (WithdrawAmount <= InterestAmt) {
                    // A withdrawal no larger than the interest is taken wholly from interest, e.g.
                    // 100 against 120 interest gives 100 interest and 0 principal.
                    WithdrawInterest = WithdrawAmount;
                    WithdrawPrincipal = 0.0;
                } else {
                    // Interest is used up first and the rest counts as principal, e.g. 500 against
                    // 120 interest gives 120 and 380; principal cannot go negative because this
                    // branch needs WithdrawAmount above InterestAmt.
                    WithdrawInterest = InterestAmt;
                    WithdrawPrincipal = WithdrawAmount - InterestAmt;
                }
            }
            rs_Customer.close(); stmtCust.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Withdraw Data Fetch Error: " + ex.getMessage());
        }
    }

    /**
     * Uses the metrics of the font currently set on g, so callers must set the font first; x is
     * measured from 0, the translated imageable origin.
     */
    private void drawCenteredString(String text, int width, int y, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int x = (width - fm.stringWidth(text)) / 2;
        g.drawString(text, x, y);
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // The slip is a single page, so any index after 0 ends the job.
        if (pageIndex > 0) return Printable.NO_SUCH_PAGE;
        renderA6Layout(g, pf);
        return Printable.PAGE_EXISTS;
    }

    public void renderA6Layout(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // After this shift, coordinate 0,0 is the corner of the imageable area, 12 points in
            // from the paper edge when set up by Autoprint.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // contentWidth is 255 and colRightSide is 145; centred lines use 275 as their width,
            // close to the 274-point imageable width Autoprint sets.
            int leftX = 10, rightX = 265, contentWidth = rightX - leftX, colRightSide = leftX + 135;

            g.setFont(new Font("SansSerif", Font.BOLD, 11));
            drawCenteredString(ComName, contentWidth + 20, 18, g);
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            // Runs of spaces left by empty address parts collapse to one, and the ends are
            // trimmed.
            String fullAdd = (Add1+" "+Add2+" "+Add3+" "+Pincode).replaceAll("\\s+", " ").trim();
            drawCenteredString(fullAdd, contentWidth + 20, 30, g);
            drawCenteredString("Ph: " + PhOff + " | " + Email, contentWidth + 20, 40, g);

            g.setFont(new Font("SansSerif", Font.BOLD, 9));
            drawCenteredString("WITHDRAWAL SLIP", contentWidth + 20, 54, g);

            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Withdraw No : " + WithdrawNo, leftX, 68);
            String dateStr = "Date : " + WithdrawDate;
            // Captured while bold 8 is set and reused for the total at the end of the table, which
            // is drawn in the same font.
            FontMetrics fm8Bold = g.getFontMetrics();
            // Right-aligns the date so it ends at rightX, x being 265 minus the text width.
            g.drawString(dateStr, rightX - fm8Bold.stringWidth(dateStr), 68);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Cust RegNo : " + CustRegNo, leftX, 80);
            g.drawString("Reg Code : " + RegCode, colRightSide, 80);
            g.drawString("Cust Code : " + CustomerCode, leftX, 91);
            g.drawString("Scheme : " + SchemeName, colRightSide, 91);
            g.drawString("Customer Name : " + CustomerName, leftX, 102);

            // Baselines and rule positions of the four table rows, in points from the imageable
            // top.
            int tableTopY = 108, tableHeaderBottomY = 120, tableRow1Y = 131, tableRow2Y = 143, tableRow3Y = 155, tableRow4TopY = 163, tableRow4Y = 175, tableBottomY = 183;
            // Column edges fall at x 10, 32 and 195; the amount column runs from 195 to 265.
            int colSl = leftX, colDesc = leftX + 22, colAmt = leftX + 185;

            g.drawLine(leftX, tableTopY, rightX, tableTopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Sl", colSl + 2, 116);
            g.drawString("Description", colDesc + 5, 116);
            g.drawString("Amount", colAmt + 15, 116);
            g.drawLine(leftX, tableHeaderBottomY, rightX, tableHeaderBottomY);
            
            // Vertical rules run the full table height, from its top line to its bottom line,
            // covering the total row too.
            g.drawLine(leftX, tableTopY, leftX, tableBottomY);
            g.drawLine(colDesc, tableTopY, colDesc, tableBottomY);
            g.drawLine(colAmt, tableTopY, colAmt, tableBottomY);
            g.drawLine(rightX, tableTopY, rightX, tableBottomY);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            FontMetrics fmPlain = g.getFontMetrics();
            
            g.drawString("1", colSl + 5, tableRow1Y);
            g.drawString("Withdraw Interest", colDesc + 5, tableRow1Y);
            String strInt = df.format(WithdrawInterest);
            // Amounts are right-aligned to end 5 points inside the right border, at x 260.
            g.drawString(strInt, rightX - 5 - fmPlain.stringWidth(strInt), tableRow1Y);

            g.drawString("2", colSl + 5, tableRow2Y);
            g.drawString("Principal Interest", colDesc + 5, tableRow2Y);
            String strPrin = df.format(WithdrawPrincipal);
            g.drawString(strPrin, rightX - 5 - fmPlain.stringWidth(strPrin), tableRow2Y);

            g.drawString("3", colSl + 5, tableRow3Y);
            // The third row has text only, with no amount.
            g.drawString("Intrst Period: " + Intrstfrom + " to " + Intrstto, colDesc + 5, tableRow3Y);

            g.drawLine(leftX, tableRow4TopY, rightX, tableRow4TopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Total Withdraw Amount", colDesc + 5, tableRow4Y);
            String strWd = df.format(WithdrawAmount);
            // fm8Bold matches the bold 8 font set just above, so the total lines up with the
            // amounts in the plain rows.
            g.drawString(strWd, rightX - 5 - fm8Bold.stringWidth(strWd), tableRow4Y);
            g.drawLine(leftX, tableBottomY, rightX, tableBottomY);

            int wordsY = 198;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Amount in words:", leftX, wordsY);
            numberToWord w = new numberToWord();
            // The cast drops the fraction, e.g. 1234.50 gives 1234 rupees.
            int rupees = (int) WithdrawAmount;
            // The fraction may come out as, say, 0.4999 instead of 0.5. Rounding still yields 50
            // paise for 1234.50, where truncating could give 49.
            int paise = (int) Math.round((WithdrawAmount - rupees) * 100);
            String str1 = w.convert(rupees) + " Rupees";
            String str2 = "";
            // A whole amount leaves paise at 0, so the paise phrase is left out.
            if (paise > 0) str2 = " and " + w.convert(paise) + " Paise";
            
            g.setFont(new Font("SansSerif", Font.ITALIC, 7));
            // The words start at x 82, after the label, on the same baseline in a smaller italic
            // font.
            g.drawString(str1 + str2 + " Only", leftX + 72, wordsY);

            int footerY = 224;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("RECEIVED BY", leftX + 10, footerY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("For " + ComName, leftX + 155, footerY);
            g.setFont(new Font("SansSerif", Font.PLAIN, 7));
            // Placed 20 points below the company line, leaving room for a signature.
            g.drawString("(Authorized Signatory)", leftX + 160, footerY + 20);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Withdraw Render Error: " + ex.getMessage());
        }
    }

    public void Autoprint() {
        try {
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf = pj.defaultPage(); 

            // A6 size (approx 298x420 pt)
            Paper paper = pf.getPaper();
            // Sizes are in points, at 72 to the inch.
            double paperWidth = 298;
            double paperHeight = 420; 
            double margin = 12;       

            paper.setSize(paperWidth, paperHeight);
            // A 12-point margin on every side leaves a 274 by 396 imageable area.
            paper.setImageableArea(margin, margin, paperWidth - (margin * 2), paperHeight - (margin * 2));
            pf.setPaper(paper);

            Book book = new Book();
            // The Book gives the job this one page with the A6 format, in place of the printer's
            // default page.
            book.append(this, pf);
            pj.setPageable(book);

            boolean ok = pj.printDialog();
            // Printing happens only if the user confirms the dialog; cancelling does nothing.
            if (ok) { pj.print(); }
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, "Autoprint Exception: " + ex.getMessage());
        }
    }
    
    public static void main(String[] args) {
        // Turns off bold text in the Swing Metal look and feel; nothing is loaded or printed here.
        UIManager.put("swing.boldMetal", Boolean.FALSE); 
    }
}
