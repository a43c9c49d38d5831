/*
 * Builds a one-page fixed-deposit closure receipt from two database queries and draws it with Java
 * 2D printing. Construction runs loadData at once, which copies a company header row and a receipt
 * row into string fields and a balance. Those fields are the only state the drawing code reads, so
 * the printed values are fixed when the object is created. Autoprint sets up a 298 by 420 point
 * page and wraps this object in a one-page Book. After the user confirms the print dialog, the
 * printing system calls print, which hands page 0 to renderA6Layout. Database and drawing failures
 * are reported in message dialogs rather than thrown.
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

public class FD_ClosureReceipt_A6_12_10_26 implements Printable
{
    private PrintService[] printService;
    
    /**
     * Always renders two decimals with at least one integer digit and no grouping, so 0.5 prints
     * as 0.50 and 12345.678 as 12345.68.
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * sdf1 reads the stored year-month-day text and sdf2 rewrites it in day-month-year order for
     * the receipt.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    
    /**
     * These default to empty strings so that, when a query returns no row, the receipt prints
     * blanks instead of the text null.
     */
    String ReceiptDate = "", ComName="", Add1="", Add2="", Add3="", Pincode="", Email="", PhOff="", Mobile="", Website="", GSTIN="", FSSAINo="", DLNo="", CSTNo="", State="", StateCode="";
    String ReceiptNo = "", WithdrawNo = "", CustRegNo = "", RegCode = "", CustomerCode = "", CustomerName = "", SchemeCode = "", SchemeName = "";
    
    /**
     * Feeds both amount rows and the amount in words. It stays 0 if no receipt row is found or the
     * balance column is null or blank.
     */
    double BalAmt = 0.00; 
    
    DbConn con = new DbConn();
    
    public FD_ClosureReceipt_A6_12_10_26()
    {
        printService = PrinterJob.lookupPrintServices();
        // Data is loaded eagerly, so later database changes are not seen by this instance; a new
        // object is needed to print newer values.
        loadData();
    }
    
    /**
     * Each query reads only its first row and ignores any further rows. The SQL comes from shared
     * strings in Global_2, so whatever those select at call time decides which receipt is printed.
     */
    public void loadData()
    {   
        try 
        {
            Statement stmtHead = con.connection.createStatement();
            ResultSet rs_Header = stmtHead.executeQuery(Global_2.print_head);
            
            if(rs_Header.next())
            {
                ComName = rs_Header.getString("ComName") != null ? rs_Header.getString("ComName") : "";
                Add1 = rs_Header.getString("Add1") != null ? rs_Header.getString("Add1") : "";
                Add2 = rs_Header.getString("Add2") != null ? rs_Header.getString("Add2") : "";
                Add3 = rs_Header.getString("Add3") != null ? rs_Header.getString("Add3") : "";
                Pincode = rs_Header.getString("Pincode") != null ? rs_Header.getString("Pincode") : "";
                Email = rs_Header.getString("Email") != null ? rs_Header.getString("Email") : "";
                PhOff = rs_Header.getString("PhOff") != null ? rs_Header.getString("PhOff") : "";
            }
            rs_Header.close();
            stmtHead.close();

            Statement stmtCust = con.connection.createStatement();
            ResultSet rs_Customer = stmtCust.executeQuery(Global_2.print_Salesdetails);
            
            if(rs_Customer.next())
            {
                ReceiptNo = rs_Customer.getString("ReceiptNo") != null ? rs_Customer.getString("ReceiptNo") : "";
                WithdrawNo = rs_Customer.getString("WithdrawNo") != null ? rs_Customer.getString("WithdrawNo") : "";
                
                String rawDate = rs_Customer.getString("ReceiptDate") != null ? rs_Customer.getString("ReceiptDate") : "";
                // Parsing reads from the start of the text, so a trailing time part is ignored. An
                // empty or unparsable value falls back to the raw text.
                try { ReceiptDate = sdf2.format(sdf1.parse(rawDate)); } catch(Exception e) { ReceiptDate = rawDate; }
                
                CustRegNo = rs_Customer.getString("CustRegNo") != null ? rs_Customer.getString("CustRegNo") : "";
                RegCode = rs_Customer.getString("RegCode") != null ? rs_Customer.getString("RegCode") : "";
                SchemeName = rs_Customer.getString("SchemeName") != null ? rs_Customer.getString("SchemeName") : "";
                CustomerName = rs_Customer.getString("CustName") != null ? rs_Customer.getString("CustName") : "";
                CustomerCode = rs_Customer.getString("CustCode") != null ? rs_Customer.getString("CustCode") : "";
                
                String bal = rs_Customer.getString("Balance") != null ? rs_Customer.getString("Balance") : "0";
                // A null or blank balance counts as zero. Non-numeric text throws
                // NumberFormatException into the outer catch, and since this is the last
                // assignment, every other receipt field is already filled by then.
                BalAmt = Double.parseDouble(bal.trim().isEmpty() ? "0" : bal);
            }
            rs_Customer.close();
            stmtCust.close();
        } 
        catch (Exception ex) 
        {
            // A failure leaves the fields as set before the exception, and the object can still be
            // printed with them.
            JOptionPane.showMessageDialog(null, "FD Closure Receipt Data Fetch Error: " + ex.getMessage());
        }
    }
    
    private void drawCenteredString(String text, int width, int y, Graphics g) 
    {
        FontMetrics fm = g.getFontMetrics();
        // x is measured from the translated origin, so the text is centred over 0..width. Text
        // wider than width gets a negative x and starts left of the origin.
        int x = (width - fm.stringWidth(text)) / 2;
        g.drawString(text, x, y);
    }
    
    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException 
    {
        // Only one page exists; any later index tells the printing system to stop.
        if (pageIndex > 0) return NO_SUCH_PAGE;
        renderA6Layout(g, pf);
        return PAGE_EXISTS;
    }

    public void renderA6Layout(Graphics g, PageFormat pf)
    {
        try
        {
            Graphics2D g2d = (Graphics2D)g;
            // Moves the origin to the corner of the printable area. Every coordinate below is in
            // points inside the margin, and each y value is a text baseline.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            
            int leftX = 10;
            int rightX = 265; 
            int contentWidth = rightX - leftX; 
            int colRightSide = leftX + 135;

            // --- HEADER ---
            g.setFont(new Font("SansSerif", Font.BOLD, 11));
            // The width passed is 255 + 20 = 275, so text is centred on x = 137.5. That is the
            // midpoint of leftX 10 and rightX 265, which keeps the header aligned with the table.
            drawCenteredString(ComName, contentWidth + 20, 18, g); 
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            // Collapses the runs of spaces left by empty address parts, so a blank Add2 or Add3
            // leaves no gap.
            String fullAdd = (Add1 + " " + Add2 + " " + Add3 + " " + Pincode).replaceAll("\\s+", " ").trim();
            drawCenteredString(fullAdd, contentWidth + 20, 30, g);
            drawCenteredString("Ph: " + PhOff + " | " + Email, contentWidth + 20, 40, g);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 9));
            drawCenteredString("FD CLOSURE RECEIPT", contentWidth + 20, 54, g);

            // --- RECEIPT INFO ---
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Receipt No : " + ReceiptNo, leftX, 68);
            String dateStr = "Date : " + ReceiptDate;
            // These bold 8-point metrics are reused further down to right-align the amounts.
            FontMetrics fm_8b = g.getFontMetrics();
            // The date's right edge sits on rightX = 265, in line with the table border.
            g.drawString(dateStr, rightX - fm_8b.stringWidth(dateStr), 68); // Date full right-aligned
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Cust RegNo : " + CustRegNo, leftX, 82);
            g.drawString("Scheme : " + SchemeName, colRightSide, 82);
            g.drawString("Cust Code : " + CustomerCode, leftX, 94); 
            g.drawString("Customer Name : " + CustomerName, leftX, 104); 
            g.drawString("Reg Code : " + RegCode, leftX, 114); 
            g.drawString("Withdraw No : " + WithdrawNo, colRightSide, 94);

            // --- TABLE ---
            int tableTopY = 122;
            int tableHeaderBottomY = 137;
            int tableRow2Y = 149; 
            int tableRow3TopY = 162;
            int tableRow3Y = 174;     
            int tableBottomY = 182;   

            int colSl = leftX;
            int colDesc = leftX + 22;
            // The columns split at x = 10, 32 and 195, giving widths of 22, 163 and 70 points up
            // to the right border at 265.
            int colAmt = leftX + 185;
            
            g.drawLine(leftX, tableTopY, rightX, tableTopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Sl", colSl + 2, 132);
            g.drawString("Description", colDesc + 5, 132);
            g.drawString("Amount", colAmt + 15, 132);
            g.drawLine(leftX, tableHeaderBottomY, rightX, tableHeaderBottomY);
            
            // Vertical Lines
            g.drawLine(leftX, tableTopY, leftX, tableBottomY);
            g.drawLine(colDesc, tableTopY, colDesc, tableBottomY);
            g.drawLine(colAmt, tableTopY, colAmt, tableBottomY);
            g.drawLine(rightX, tableTopY, rightX, tableBottomY);

            // Row 2
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("1", colSl + 5, tableRow2Y);
            g.drawString("Excess Interest Recovery", colDesc + 5, tableRow2Y);
            String strBal = df.format(BalAmt);
            // Right-aligns the amount 5 points inside the border, so it ends at x = 260.
            g.drawString(strBal, rightX - 5 - fm_8b.stringWidth(strBal), tableRow2Y);

            g.drawLine(leftX, tableRow3TopY, rightX, tableRow3TopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Total Amount Received", colDesc + 5, tableRow3Y);
            // The total repeats the single row's amount, so the two figures always match.
            g.drawString(strBal, rightX - 5 - fm_8b.stringWidth(strBal), tableRow3Y);
            g.drawLine(leftX, tableBottomY, rightX, tableBottomY);

            // --- AMOUNT IN WORDS ---
            int wordsY = 198; 
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Amount in words:", leftX, wordsY);
            
            numberToWord w = new numberToWord();
            // The cast truncates toward zero. For a negative balance, paise comes out zero or
            // negative, so no paise phrase is added.
            int rupees = (int) BalAmt;
            // Splits the balance into whole rupees and rounded paise. For example, 1250.75
            // gives 1250 rupees and Math.round(75.0) = 75 paise. Rounding absorbs float error such
            // as 0.7499.
            int paise = (int) Math.round((BalAmt - rupees) * 100);
            String str1 = w.convert(rupees) + " Rupees";
            String str2 = "";
            // Zero paise omits the and-clause, so 1250.00 prints as the rupee text followed by
            // Rupees Only.
            if (paise > 0) str2 = " and " + w.convert(paise) + " Paise";
            
            g.setFont(new Font("SansSerif", Font.ITALIC, 7));
            // Starts at x = 82, to the right of the label, on the same baseline.
            g.drawString(str1 + str2 + " Only", leftX + 72, wordsY);

            // --- FOOTER ---
            int footerY = 222; 
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("RECEIVED BY", leftX + 10, footerY);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("For " + ComName, leftX + 155, footerY);
            g.setFont(new Font("SansSerif", Font.PLAIN, 7));
            // Placed 20 points below the For line, leaving room for a signature.
            g.drawString("(Authorized Signatory)", leftX + 160, footerY + 20);
        } 
        catch (Exception ex) 
        {
            JOptionPane.showMessageDialog(null, "FD Closure Render Error: " + ex.getMessage());
        }
    }

    public void Autoprint()
    {
        try
        {
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf = pj.defaultPage();
            Paper paper = pf.getPaper();
            // 298 by 420 points at 72 per inch is about 105 by 148 mm, the A6 size. A 12-point
            // margin on every side leaves a 274 by 396 printable area, which holds the layout's
            // right edge at 265 and its last baseline at 242.
            double paperWidth = 298.0, paperHeight = 420.0, margin = 12.0;
            paper.setSize(paperWidth, paperHeight);
            paper.setImageableArea(margin, margin, paperWidth - (margin * 2), paperHeight - (margin * 2));
            pf.setPaper(paper);
            Book book = new Book();
            // The Book carries this PageFormat with the page, so the job prints on the custom
            // paper rather than the printer default.
            book.append(this, pf);
            pj.setPageable(book);
            boolean ok = pj.printDialog();
            // Cancelling the dialog returns false and nothing is printed.
            if (ok) pj.print();
        } 
        catch (PrinterException ex)
        {
            JOptionPane.showMessageDialog(null, "Autoprint Exception: " + ex.getMessage());
        }
    }
    
    public static void main(String[] args)
    {
        // Only turns off bold fonts for the Metal look and feel; it neither builds a receipt nor
        // prints.
        UIManager.put("swing.boldMetal", Boolean.FALSE); 
    }
}
