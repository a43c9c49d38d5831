/*
 * Loads the company header and one loan registration row from the database, then prints a single
 * about-A6 "PAYMENT SLIP" with the loan number, date, customer details and loan amount, shown both
 * in figures and in words. The constructor calls loadData, which fills the shared fields;
 * Navigation only reads them. Autoprint sets up the page and the dialog, and the print system then
 * calls print, which draws page 0 through Navigation. Table and footer positions are computed from
 * infoY, so moving infoY moves everything below it.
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
 * Like the receipt printer, the data is loaded once in the constructor and reused on every print
 * call.
 */
public class Print_Loan_Registration_A6_13_10_26 implements Printable {

    /**
     * sdf1 parses the stored loan date and sdf2 formats it day-first for display.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * No grouping separators and always two decimals, so 150000 prints as "150000.00".
     */
    DecimalFormat df = new DecimalFormat("###########0.00");

    /**
     * Opened while the fields are initialised so that loadData can use it from the constructor.
     */
    DbConn con = new DbConn();
    int pageIndex;
    int[] pageBreaks;
    String[] textLines;
    private PrintService[] printService;

    // Data holders
    String ComName = "", Add1 = "", Add2 = "", Add3 = "", Pincode = "", Email = "", PhOff = "";
    String LoanNo = "", Sdate = "", CustomerName = "", CustCode = "", RegCode = "";
    String SchemeName = "";

    // Numeric values
    double LoanAmt = 0.0;

    public Print_Loan_Registration_A6_13_10_26() {
        printService = PrinterJob.lookupPrintServices();
        loadData();
    }

    /**
     * Reads only the first row of each query and replaces null columns with empty strings. Any
     * exception skips the remaining assignments and is shown in a dialog.
     */
    public void loadData() {
        try {
            Statement stmtHead = con.connection.createStatement();
            ResultSet rs_Header = stmtHead.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                ComName = (rs_Header.getString("ComName") != null) ? rs_Header.getString("ComName") : "";
                Add1 = (rs_Header.getString("Add1") != null) ? rs_Header.getString("Add1") : "";
                Add2 = (rs_Header.getString("Add2") != null) ? rs_Header.getString("Add2") : "";
                Add3 = (rs_Header.getString("Add3") != null) ? rs_Header.getString("Add3") : "";
                Pincode = (rs_Header.getString("Pincode") != null) ? rs_Header.getString("Pincode") : "";
                Email = (rs_Header.getString("Email") != null) ? rs_Header.getString("Email") : "";
                PhOff = (rs_Header.getString("PhOff") != null) ? rs_Header.getString("PhOff") : "";
            }
            rs_Header.close();
            stmtHead.close();

            Statement stmtDetails = con.connection.createStatement();
            ResultSet rs_Details = stmtDetails.executeQuery(Global_2.print_Salesdetails);
            
            if (rs_Details.next()) {
                RegCode = (rs_Details.getString("RegCode") != null) ? rs_Details.getString("RegCode") : "";
                // A null date becomes empty, and that fails the parse below, so nothing is printed
                // after "Date :".
                String rawDate = (rs_Details.getString("LoanDate") != null) ? rs_Details.getString("LoanDate") : "";
                
                try {
                    // Converts yyyy-MM-dd to dd-MM-yyyy. DateFormat.parse reads from the start and
                    // may ignore trailing text, so a value with a time part prints only the
                    // reformatted date.
                    Sdate = sdf2.format(sdf1.parse(rawDate));
                } catch (Exception e) {
                    // Any value that does not parse is shown as stored.
                    Sdate = rawDate;
                }

                SchemeName = (rs_Details.getString("SchemeName") != null) ? rs_Details.getString("SchemeName") : "";
                CustomerName = (rs_Details.getString("CustomerName") != null) ? rs_Details.getString("CustomerName") : "";
                LoanNo = (rs_Details.getString("LoanNo") != null) ? rs_Details.getString("LoanNo") : "";
                CustCode = (rs_Details.getString("CustCode") != null) ? rs_Details.getString("CustCode") : "";
                
                String strAmt = (rs_Details.getString("LoanAmt") != null) ? rs_Details.getString("LoanAmt") : "0";
                // Only truly empty text counts as zero here; other non-numeric text throws
                // NumberFormatException, which the outer catch reports.
                LoanAmt = Double.parseDouble(strAmt.isEmpty() ? "0" : strAmt);
            }
            rs_Details.close();
            stmtDetails.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Data Fetch Error: " + ex.getMessage());
        }
    }

    /**
     * x = (w - text width) / 2 in the current font; with w = 275, a 95-point-wide title starts at
     * x = 90.
     */
    private void drawCenteredString(String s, int w, int h, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int x = (w - fm.stringWidth(s)) / 2;
        g.drawString(s, x, h);
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Only page 0 exists, which matches the one-page Book built in Autoprint.
        if (pageIndex > 0) {
            return Printable.NO_SUCH_PAGE;
        }
        Navigation(g, pf);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Draws the whole slip relative to the imageable origin. The rows from the table down are
     * computed from infoY rather than fixed.
     */
    public void Navigation(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the imageable area, 12 points in from each edge, so the layout
            // coordinates do not include the margin.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // Layout bounds
            int leftX = 10;  
            int rightX = 265;  
            int contentWidth = rightX - leftX;

            // --- 1. HEADER ---
            g.setFont(new Font("SansSerif", Font.BOLD, 11));
            drawCenteredString(ComName, contentWidth + 20, 18, g);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            // Collapsing whitespace keeps empty address parts from leaving double spaces in the
            // centred line.
            String fullAdd = (Add1 + " " + Add2 + " " + Add3 + " " + Pincode).replaceAll("\\s+", " ").trim();
            // Use same adjusted width for address
            drawCenteredString(fullAdd, contentWidth + 20, 30, g);
            drawCenteredString("Ph: " + PhOff + " | " + Email, contentWidth + 20, 40, g);

            g.setFont(new Font("SansSerif", Font.BOLD, 9));
            // Use same adjusted width for title
            drawCenteredString("PAYMENT SLIP", contentWidth + 20, 54, g);

            // --- 2. INFO ---
            int infoY = 68;
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Loan No : " + LoanNo, leftX, infoY);
            
            String dateStr = "Date : " + Sdate;
            FontMetrics fm8Bold = g.getFontMetrics();
            // Right-aligns the date so that it ends exactly at x = 265.
            g.drawString(dateStr, rightX - fm8Bold.stringWidth(dateStr), infoY);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Cust Code : " + CustCode, leftX, infoY + 14);
            g.drawString("Customer Name : " + CustomerName, leftX, infoY + 26);
            g.drawString("Reg Code : " + RegCode, leftX, infoY + 38);

            // --- 3. TABLE ---
            int tableTopY = infoY + 46; 
            // With infoY = 68: table top 114, header bottom 129, item baseline 141, total row top
            // 152, total baseline 165, table bottom 175.
            int tableHeaderBottomY = tableTopY + 15;
            int tableRow1Y = tableHeaderBottomY + 12; 
            int tableRow3TopY = tableRow1Y + 11;
            int tableRow3Y = tableRow3TopY + 13;
            int tableBottomY = tableRow3TopY + 23;

            // The columns span Sl 10–32, Description 32–195 and Amount 195–265.
            int colSl = leftX;
            int colDesc = leftX + 22;
            int colAmt = leftX + 185;

            // Draw Table Lines
            g.drawLine(leftX, tableTopY, rightX, tableTopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Sl", colSl + 2, tableTopY + 10);
            g.drawString("Description", colDesc + 5, tableTopY + 10);
            g.drawString("Amount", colAmt + 15, tableTopY + 10);
            g.drawLine(leftX, tableHeaderBottomY, rightX, tableHeaderBottomY);

            // All four vertical dividers run down to the table bottom, so the total row keeps
            // three cells.
            g.drawLine(leftX, tableTopY, leftX, tableBottomY);   
            g.drawLine(colDesc, tableTopY, colDesc, tableBottomY); 
            g.drawLine(colAmt, tableTopY, colAmt, tableBottomY);   
            g.drawLine(rightX, tableTopY, rightX, tableBottomY);   

            // Table Content
            String formattedAmt = df.format(LoanAmt);
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            
            g.drawString("1", colSl + 5, tableRow1Y);
            g.drawString("Scheme Name : " + SchemeName, colDesc + 5, tableRow1Y);
            // Right-aligned 5 points inside the right border; the single item and the total show
            // the same loan amount.
            g.drawString(formattedAmt, rightX - 5 - fm8Bold.stringWidth(formattedAmt), tableRow1Y); 

            g.drawLine(leftX, tableRow3TopY, rightX, tableRow3TopY);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            // The bold font set just above is also the font that fm8Bold measures, so the total is
            // aligned to its own width.
            g.drawString("Total Loan Amount", colDesc + 5, tableRow3Y);
            g.drawString(formattedAmt, rightX - 5 - fm8Bold.stringWidth(formattedAmt), tableRow3Y);
            g.drawLine(leftX, tableBottomY, rightX, tableBottomY);

            // --- 4. WORDS ---
            int wordsY = tableBottomY + 15;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Amount in words :", leftX, wordsY);
            
            numberToWord w = new numberToWord();
            
            int rupees = (int) LoanAmt;
            // For 150000.50, rupees = 150000 and paise = round(0.50 × 100) = 50. Math.round on a
            // double returns long, hence the cast.
            int paise = (int) Math.round((LoanAmt - rupees) * 100);

            String str2 = "";
            String str1 = w.convert(rupees) + " Rupees";
            // Zero paise drops the " and ... Paise" clause.
            if (paise > 0) {
                str2 = " and " + w.convert(paise) + " Paise";
            }
            g.setFont(new Font("SansSerif", Font.ITALIC, 7));
            // Starts at x = 95 so the words clear the slightly longer "Amount in words :" label.
            g.drawString(str1 + str2 + " Only", leftX + 85, wordsY);

            // --- 5. FOOTER ---
            int footerY = wordsY + 26;
            // footerY = wordsY + 26, so with the defaults the words sit at 190 and the footer at
            // 216.
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("RECEIVED BY", leftX + 10, footerY);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("For " + ComName, leftX + 155, footerY);
            g.setFont(new Font("SansSerif", Font.PLAIN, 7));
            // Placed 20 points under the company line, leaving space for a signature and seal.
            g.drawString("(with Status & Seal)", leftX + 155, footerY + 20);

        } catch (Exception ex) { 
            // print still reports PAGE_EXISTS after this, so a partly drawn slip is still printed.
            JOptionPane.showMessageDialog(null, "Navigation Layout Error: " + ex.getMessage());
        }
    }

    /**
     * 298 × 420 points is about A6 (105 × 148 mm); the 12-point margins leave 274 × 396 points for
     * drawing.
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
            book.append(this, pf);
            pj.setPageable(book);
            
            // Cancelling the dialog returns false and skips printing.
            boolean ok = pj.printDialog();
            if (ok) {
                pj.print();
            }
        } catch (PrinterException ex) {
            // Only PrinterException is caught; drawing errors are handled inside Navigation.
            JOptionPane.showMessageDialog(null, "Autoprint Exception: " + ex.getMessage());
        }
    }

    /**
     * Turning swing.boldMetal off makes the Metal look and feel use plain fonts in its controls,
     * including the print dialog.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
    }
}
