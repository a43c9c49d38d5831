/*
 * Prints a one-page fixed deposit receipt on a small custom paper size. The constructor loads the
 * firm header and one deposit record into fields, using two queries held in Global_2, before any
 * printing can happen. renderA6Layout draws those fields at fixed point coordinates, and print
 * exposes it as page 0 only. Autoprint builds a 298 by 420 point page with 12 point margins, wraps
 * this object in a Book and prints once the user accepts the print dialog. Errors during loading,
 * rendering or printing show a message dialog instead of propagating.
 */
package IxdaTro;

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
 * The fields start as empty strings or zero, so a query that returns no row still yields a receipt
 * with blank values rather than nulls.
 */
public class FD_Deposit_Rcpt_A6_12_10_26 implements Printable {

    private PrintService[] printService;
    
    /**
     * Always two decimals with no grouping separators, so 1250.5 prints as 1250.50 and 0 as 0.00.
     */
    DecimalFormat df = new DecimalFormat("##########0.00");

    /**
     * sdf1 parses the stored registration date and sdf2 reformats it day first for display.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd"); 
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

    String RegDate = "";
    
    String ComName = "";
    String Add1    = "";
    String Add2    = "";
    String Add3    = "";
    String Pincode = "";
    String Email   = "";
    String PhOff   = "";

    String FDRegNo       = "";
    String CustomerName  = "";
    String CustCode      = "";
    String SchemeCode    = "";
    String SchemeName    = "";

    double DepositAmount  = 0;

    DbConn con = new DbConn();

    /**
     * Loading here means the fields are filled before renderA6Layout can run.
     */
    public FD_Deposit_Rcpt_A6_12_10_26() {
        printService = PrinterJob.lookupPrintServices();
        loadData();
    }

    /**
     * Only the first row of each result set is read. On any exception, including a non-numeric
     * FD_Amt, loading stops at that point, fields set earlier keep their values, and a dialog
     * reports the message.
     */
    public void loadData() {
        try {
            // 1. Fetch firm header details
            Statement stmtHead = con.connection.createStatement();
            ResultSet rs_Header = stmtHead.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                // Each null column becomes an empty string, so later string concatenation never
                // prints the word null.
                ComName  = rs_Header.getString("ComName") != null ? rs_Header.getString("ComName") : "";
                Add1     = rs_Header.getString("Add1") != null ? rs_Header.getString("Add1") : "";
                Add2     = rs_Header.getString("Add2") != null ? rs_Header.getString("Add2") : "";
                Add3     = rs_Header.getString("Add3") != null ? rs_Header.getString("Add3") : "";
                Pincode  = rs_Header.getString("Pincode") != null ? rs_Header.getString("Pincode") : "";
                Email    = rs_Header.getString("Email") != null ? rs_Header.getString("Email") : "";
                PhOff    = rs_Header.getString("PhOff") != null ? rs_Header.getString("PhOff") : "";
            }
            rs_Header.close();
            stmtHead.close();

            // 2. Fetch FD details from print_Salesdetails
            Statement stmtCust = con.connection.createStatement();
            ResultSet rs_Customer = stmtCust.executeQuery(Global_2.print_Salesdetails);
            if (rs_Customer.next()) {
                FDRegNo      = rs_Customer.getString("FD_RegNo") != null ? rs_Customer.getString("FD_RegNo") : "";
                
                String rawDate         = rs_Customer.getString("FD_RegDate") != null ? rs_Customer.getString("FD_RegDate") : "";
                // A date that does not parse as yyyy-MM-dd, including an empty one, is shown
                // exactly as stored.
                try { 
                    RegDate = sdf2.format(sdf1.parse(rawDate)); 
                } catch (Exception e) { 
                    RegDate = rawDate; 
                }

                CustomerName = rs_Customer.getString("CustomerName") != null ? rs_Customer.getString("CustomerName") : "";
                CustCode     = rs_Customer.getString("CustCode") != null ? rs_Customer.getString("CustCode") : "";
                SchemeCode   = rs_Customer.getString("SchemeCode") != null ? rs_Customer.getString("SchemeCode") : "";
                SchemeName   = rs_Customer.getString("SchemeName") != null ? rs_Customer.getString("SchemeName") : "";
                
                String depAmt = rs_Customer.getString("FD_Amt") != null ? rs_Customer.getString("FD_Amt") : "0";
                // A missing or blank amount is treated as 0.
                DepositAmount = Double.parseDouble(depAmt.trim().isEmpty() ? "0" : depAmt);
            }
            rs_Customer.close();
            stmtCust.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "FD Deposit Data Fetch Error: " + ex.getMessage());
        }
    }

    /**
     * The x position comes from the metrics of the font currently set on g, so callers set the
     * font first; text wider than width gets a negative x and is clipped on the left.
     */
    private void drawCenteredString(String text, int width, int y, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int x = (width - fm.stringWidth(text)) / 2;
        g.drawString(text, x, y);
    }
    
    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Returning NO_SUCH_PAGE for any index above 0 limits the job to one page.
        if (pageIndex > 0) return Printable.NO_SUCH_PAGE;
        renderA6Layout(g, pf);
        return Printable.PAGE_EXISTS;
    }
    
    public void renderA6Layout(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // After this, every coordinate is relative to the imageable area's top-left corner,
            // which Autoprint places 12 points in from each edge.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            int leftX   = 10;
            int rightX  = 265;
            // contentWidth is 255, and the centred lines use 275, close to the 274 point imageable
            // width that Autoprint sets.
            int contentWidth = rightX - leftX;
            
            // --- HEADER SECTION ---
            g.setFont(new Font("SansSerif", Font.BOLD, 11));
            drawCenteredString(ComName, contentWidth + 20, 18, g);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            String fullAdd = (Add1 + " " + Add2 + " " + Add3 + " " + Pincode).replaceAll("\\s+", " ").trim();
            drawCenteredString(fullAdd, contentWidth + 20, 30, g);

            drawCenteredString("Ph: " + PhOff + " | " + Email, contentWidth + 20, 40, g);

            // --- RECEIPT HEADING ---
            g.setFont(new Font("SansSerif", Font.BOLD, 9));
            drawCenteredString("FD DEPOSIT RECEIPT", contentWidth + 20, 54, g);

            // --- RECEIPT INFO ---
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Reg No : " + FDRegNo, leftX, 68);

            String dateStr     = "Reg Date : " + RegDate;
            // These bold 8 point metrics are reused for the bold total further down, where the
            // same font is set again, so the measured widths match.
            FontMetrics fm8Bold = g.getFontMetrics();
            // Right-aligned by starting at 265 minus the text width.
            g.drawString(dateStr, rightX - fm8Bold.stringWidth(dateStr), 68);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Cust Code : " + CustCode, leftX, 82);
            g.drawString("Customer Name : " + CustomerName, leftX, 94);

            // --- TABLE STRUCTURE ---
            int tableTopY           = 102;
            int tableHeaderBottomY  = 117;
            int tableRow1Y          = 128;
            int tableRow2Y          = 148;
            int tableRow3TopY       = 158;
            int tableRow3Y          = 170;
            int tableBottomY        = 180;

            // Column x positions: Sl at 10, Description at 32, Amount at 195.
            int colSl   = leftX;
            int colDesc = leftX + 22;
            int colAmt  = leftX + 185;

            // Top Line
            g.drawLine(leftX, tableTopY, rightX, tableTopY);

            // Header Text
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Sl", colSl + 2, 112);
            g.drawString("Description", colDesc + 5, 112);
            g.drawString("Amount", colAmt + 15, 112);

            // Header Line
            g.drawLine(leftX, tableHeaderBottomY, rightX, tableHeaderBottomY);
            
            // Table Borders and Column Lines
            g.drawLine(leftX, tableTopY, leftX, tableBottomY);
            g.drawLine(colDesc, tableTopY, colDesc, tableBottomY);
            g.drawLine(colAmt, tableTopY, colAmt, tableBottomY);
            g.drawLine(rightX, tableTopY, rightX, tableBottomY);

            // Row 1: Scheme Name
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            FontMetrics fmPlain8 = g.getFontMetrics();
            g.drawString("1", colSl + 5, tableRow1Y);
            g.drawString("SchemeName : " + SchemeName, colDesc + 5, tableRow1Y);

            // Row 2: Deposit Amount
            g.drawString("2", colSl + 5, tableRow2Y);
            g.drawString("Deposit Amount", colDesc + 5, tableRow2Y);
            String strDep = df.format(DepositAmount);
            // Right-aligned with 5 points of padding, so the amount ends at x = 260.
            g.drawString(strDep, rightX - 5 - fmPlain8.stringWidth(strDep), tableRow2Y);

            // --- TOTAL SECTION ---
            g.drawLine(leftX, tableRow3TopY, rightX, tableRow3TopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Total Amount Received", colDesc + 5, tableRow3Y);
            // The total repeats the deposit amount and is aligned the same way.
            g.drawString(strDep, rightX - 5 - fm8Bold.stringWidth(strDep), tableRow3Y);

            // Bottom Line
            g.drawLine(leftX, tableBottomY, rightX, tableBottomY);

            // --- AMOUNT IN WORDS ---
            int wordsY = 195;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Amount in words:", leftX, wordsY);

            numberToWord w = new numberToWord();
            // The cast truncates toward zero.
            int rupees     = (int) DepositAmount;
            // The amount is split into whole rupees and a rounded paise count, e.g. 1250.5 gives
            // rupees 1250 and paise 50.
            int paise      = (int) Math.round((DepositAmount - rupees) * 100);

            String str1 = w.convert(rupees) + " Rupees";
            String str2 = "";

            // The paise clause appears only when it is non-zero, so 1250.00 reads as the rupee
            // words followed by Rupees Only.
            if (paise > 0) {
                str2 = " and " + w.convert(paise) + " Paise";
            }

            g.setFont(new Font("SansSerif", Font.ITALIC, 7));
            // The words start 72 points in, to the right of the label, and long wording is not
            // wrapped.
            g.drawString(str1 + str2 + " Only", leftX + 72, wordsY);

            // --- SIGNATURES FOOTER ---
            int footerY = 222;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("RECEIVED BY", leftX + 10, footerY);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("For " + ComName, leftX + 155, footerY);
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 7));
            g.drawString("(Authorized Signatory)", leftX + 160, footerY + 20);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "FD Deposit Render Error: " + ex.getMessage());
        }
    }
    
    public void Autoprint() {
        try {
            PrinterJob pj = PrinterJob.getPrinterJob();

            PageFormat pf = pj.defaultPage();
            Paper paper   = pf.getPaper();

            // Sizes are in points of 1/72 inch, which is roughly A6, 105 by 148 mm.
            double paperWidth  = 298;
            double paperHeight = 420;
            double margin      = 12;

            paper.setSize(paperWidth, paperHeight);
            // The imageable area is 274 by 396 points, starting at 12, 12.
            paper.setImageableArea(
                    margin,
                    margin,
                    paperWidth - (margin * 2),
                    paperHeight - (margin * 2)
            );

            pf.setPaper(paper);

            Book book = new Book();
            // The Book pairs this Printable with the custom PageFormat, and setPageable makes the
            // job use that format instead of the default page.
            book.append(this, pf);

            pj.setPageable(book);

            // printDialog returns false when the user cancels, and then nothing is printed.
            boolean ok = pj.printDialog();

            if (ok) {
                pj.print();
            }
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, "Autoprint Exception: " + ex.getMessage());
        }
    }
    
    public static void main(String[] args) {
        // This only switches off bold Metal look-and-feel fonts; it creates and prints no receipt.
        UIManager.put("swing.boldMetal", Boolean.FALSE);        
    }
}
