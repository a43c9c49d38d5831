/*
 * Builds and prints a one-page loan stationery receipt in a small paper format. The constructor
 * reads the company header and the receipt's details from the database into fields, through two
 * queries held in Global_2. renderA6Layout then draws those fields at fixed point coordinates: a
 * centred header, a two-column details grid, a two-row amount table with a total, the amount in
 * words and a signature block. Autoprint sets the paper size, wraps this Printable in a Book and
 * prints after the user confirms the dialog. The fields must be filled before printing, because
 * print only reads them.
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
 * Implements Printable so the print system calls print once for each page index while the job
 * runs.
 */
public class LoanStationery_Rcpt_A6_13_10_26 implements Printable {

    private PrintService[] printService;
    /**
     * Always gives two decimals and no grouping: 5 gives "5.00" and 1234.5 gives "1234.50".
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * The ReceiptDate column is printed exactly as the database returns it.
     */
    String Sdate = "";
    String ComName = ""; 
    String Add1 = ""; 
    String Add2 = ""; 
    String Add3 = ""; 
    String Pincode = ""; 
    String Email = ""; 
    String PhOff = "";

    String CustomerName = ""; 
    String CustomerCode = ""; 
    String SchemeCode = ""; 
    String SchemeName = ""; 
    String StationeryNo = ""; 
    String LoanNo = ""; 
    String Narration = "";
    String RegCode = ""; 

    /**
     * Money values used in the table; TotalAmountReceived is derived in loadData and is not read
     * from a column.
     */
    double StationeryCharge = 0.00; 
    double AdvanceInterest = 0.00; 
    double TotalInterest = 0.00; 
    double TotalAmountReceived = 0.00;

    /**
     * Created when the field is initialised, before the constructor body runs, so loadData can
     * already use con.connection.
     */
    DbConn con = new DbConn();

    /**
     * Loads all data at construction, so the receipt shows the database state at the moment this
     * object is created.
     */
    public LoanStationery_Rcpt_A6_13_10_26() {
        printService = PrinterJob.lookupPrintServices();
        loadData();
    }

    /**
     * Runs the header query and then the details query, each with its own Statement, and uses only
     * the first row of each. A null column becomes "" for text or "0" for amounts.
     */
    public void loadData() {
        try {
            Statement stmtHead = con.connection.createStatement();
            ResultSet rs_Header = stmtHead.executeQuery(Global_2.print_head);
            // If there is no row, the header fields keep their empty defaults and the receipt
            // prints blanks.
            if (rs_Header.next()) {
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
            if (rs_Customer.next()) {
                StationeryNo = rs_Customer.getString("StationeryNo") != null ? rs_Customer.getString("StationeryNo") : "";
                Sdate = rs_Customer.getString("ReceiptDate") != null ? rs_Customer.getString("ReceiptDate") : ""; 
                LoanNo = rs_Customer.getString("LoanNo") != null ? rs_Customer.getString("LoanNo") : "";
                RegCode = rs_Customer.getString("RegCode") != null ? rs_Customer.getString("RegCode") : ""; 
                CustomerCode = rs_Customer.getString("CustomerCode") != null ? rs_Customer.getString("CustomerCode") : "";
                CustomerName = rs_Customer.getString("CustomerName") != null ? rs_Customer.getString("CustomerName") : ""; 
                SchemeCode = rs_Customer.getString("SchemeCode") != null ? rs_Customer.getString("SchemeCode") : "";
                SchemeName = rs_Customer.getString("SchemeName") != null ? rs_Customer.getString("SchemeName") : ""; 
                Narration = rs_Customer.getString("Narration") != null ? rs_Customer.getString("Narration") : "";
                
                String chargeAmt = rs_Customer.getString("StationeryCharge") != null ? rs_Customer.getString("StationeryCharge") : "0";
                // Blank text counts as zero. Text that is not a number throws
                // NumberFormatException, which jumps to the catch, so the amount fields after it
                // keep their defaults.
                StationeryCharge = Double.parseDouble(chargeAmt.trim().isEmpty() ? "0" : chargeAmt);
                
                String advIntAmt = rs_Customer.getString("AdvanceInterest") != null ? rs_Customer.getString("AdvanceInterest") : "0";
                AdvanceInterest = Double.parseDouble(advIntAmt.trim().isEmpty() ? "0" : advIntAmt);
                
                String totIntAmt = rs_Customer.getString("TotalInterest") != null ? rs_Customer.getString("TotalInterest") : "0";
                TotalInterest = Double.parseDouble(totIntAmt.trim().isEmpty() ? "0" : totIntAmt);
                // The received total covers only the two printed rows; TotalInterest is not added.
                // For example, 50.00 + 120.50 gives 170.50.
                TotalAmountReceived = StationeryCharge + AdvanceInterest;
            }
            rs_Customer.close(); 
            stmtCust.close();
        } catch (Exception ex) { 
            JOptionPane.showMessageDialog(null, "Data Fetch Error: " + ex.getMessage()); 
        }
    }

    /**
     * Centres the text within width using the current font: a 100-point string in a 275-point
     * width starts at x = (275 - 100) / 2 = 87.
     */
    private void drawCenteredString(String text, int width, int y, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int x = (width - fm.stringWidth(text)) / 2;
        g.drawString(text, x, y);
    }

    /**
     * Draws only page 0 and returns NO_SUCH_PAGE for later indexes, which stops the job after one
     * page.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Single-page receipt
        if (pageIndex > 0) {
            return NO_SUCH_PAGE; 
        } 
        renderA6Layout(g, pf);
        return PAGE_EXISTS;
    }

    public void renderA6Layout(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the printable corner, so every fixed coordinate below is
            // measured from inside the margins.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // The content spans x 10 to 265, a width of 255; the right column of the grid starts
            // at x 145.
            int leftX = 10;
            int rightX = 265;
            int contentWidth = rightX - leftX;
            int colRightSide = leftX + 135; 

            // --- HEADER ---
            g.setFont(new Font("SansSerif", Font.BOLD, 11));
            // Header lines are centred over a width of 275, the content width plus 20.
            drawCenteredString(ComName, contentWidth + 20, 18, g);
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            // Collapses runs of whitespace, so a blank Add2 or Add3 leaves single spaces and no
            // trailing space.
            String fullAdd = (Add1 + " " + Add2 + " " + Add3 + " " + Pincode).replaceAll("\\s+", " ").trim();
            drawCenteredString(fullAdd, contentWidth + 20, 30, g);
            drawCenteredString("Ph: " + PhOff + " | " + Email, contentWidth + 20, 40, g);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 9));
            drawCenteredString("LOAN STATIONERY RECEIPT", contentWidth + 20, 54, g);
            
            // --- METADATA ROW (Y: 68) ---
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Receipt No : " + StationeryNo, leftX, 68);
            String dateStr = "Date : " + Sdate;
            FontMetrics fm8Bold = g.getFontMetrics();
            // Right-aligned: the date's end lands on x = 265, whatever its length.
            g.drawString(dateStr, rightX - fm8Bold.stringWidth(dateStr), 68);

            // --- METADATA GRID, two columns (Y: 81px through Y: 103px) ---
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Loan No : " + LoanNo, leftX, 81);
            g.drawString("Reg Code : " + RegCode, colRightSide, 81);
            g.drawString("Customer Code : " + CustomerCode, leftX, 92);
            g.drawString("Customer Name : " + CustomerName, colRightSide, 92);
            g.drawString("SchemeCode : " + SchemeCode, leftX, 103);
            g.drawString("SchemeName : " + SchemeName, colRightSide, 103);

            // --- TABLE BOUNDARY LINES ---
            int tableTopY = 110;
            int tableHeaderBottomY = 122;
            int tableBottomY = 158;
            int totalBottomY = 172;
            
            int colSl = leftX;
            int colDesc = leftX + 22;
            // The amount column starts 185 points from the left edge; its cells are right-aligned
            // to 5 points inside the right border.
            int colAmt = leftX + 185;

            // Top Boundary & Headers (Y: 110px)
            g.drawLine(leftX, tableTopY, rightX, tableTopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Sl", colSl + 2, 118);
            g.drawString("Description", colDesc + 5, 118);
            g.drawString("Amount", colAmt + 15, 118);

            // Header Bottom Line (Y: 122px)
            g.drawLine(leftX, tableHeaderBottomY, rightX, tableHeaderBottomY);

            // Vertical column lines (From 110px - 172px)
            g.drawLine(leftX, tableTopY, leftX, totalBottomY);
            g.drawLine(colDesc, tableTopY, colDesc, totalBottomY);
            g.drawLine(colAmt, tableTopY, colAmt, totalBottomY);
            g.drawLine(rightX, tableTopY, rightX, totalBottomY);

            // Populate Item 1 (Y: 136px)
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("1", colSl + 5, 136);
            g.drawString("Stationery Charge", colDesc + 5, 136);
            String chargeStr = df.format(StationeryCharge);
            // The right end of the amount sits at x = 260, so numbers of different lengths line up
            // on their last digit.
            g.drawString(chargeStr, rightX - 5 - fm8Bold.stringWidth(chargeStr), 136);

            // Populate Item 2 (Y: 150px)
            g.drawString("2", colSl + 5, 150);
            g.drawString("Advance Interest", colDesc + 5, 150);
            String advIntStr = df.format(AdvanceInterest);
            g.drawString(advIntStr, rightX - 5 - fm8Bold.stringWidth(advIntStr), 150);

            // Total Footer Divider (Y: 158px)
            g.drawLine(leftX, tableBottomY, rightX, tableBottomY);

            // Total Received Line (Y: 166px)
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Total Amount Received", colDesc + 5, 166);
            String totStr = df.format(TotalAmountReceived);
            g.drawString(totStr, rightX - 5 - fm8Bold.stringWidth(totStr), 166);

            // Table Rectangle Wrapper Bottom Line
            g.drawLine(leftX, totalBottomY, rightX, totalBottomY);

            // --- AMOUNT IN WORDS (Y: 188px) ---
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            int wordsY = 188;
            g.drawString("Amount in words:", leftX, wordsY);
            
            numberToWord w = new numberToWord();
            // Splits the total into whole and fractional parts: 170.75 gives rupees 170 and paise
            // round(0.75 * 100) = 75. Rounding absorbs float error such as 0.7499999.
            int rupees = (int) TotalAmountReceived;
            int paise = (int) Math.round((TotalAmountReceived - rupees) * 100);
            String str1 = w.convert(rupees) + " Rupees";
            String str2 = "";
            // The paise phrase is added only when paise is above zero, so 170.00 reads as the
            // rupees phrase followed by " Only".
            if (paise > 0) {
                str2 = " and " + w.convert(paise) + " Paise";
            }
            g.setFont(new Font("SansSerif", Font.ITALIC, 7));
            // Starts 72 points right of the label and uses a smaller italic font.
            g.drawString(str1 + str2 + " Only", leftX + 72, wordsY);

            // --- SIGNATURE (Y: 216px) ---
            int footerY = 216;
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("RECEIVED BY", leftX + 10, footerY);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("For " + ComName, leftX + 155, footerY);
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 7));
            g.drawString("(with Status & Seal)", leftX + 160, footerY + 22);

        } catch (Exception ex) { 
            JOptionPane.showMessageDialog(null, "A6 Render Error: " + ex.getMessage()); 
        }
    }

    /**
     * Sets a 298 by 420 point page (about 105 by 148 mm at 72 points per inch) with 12-point
     * margins, which leaves a 274 by 396 imageable area. It then prints this receipt as a single
     * Book page once the user confirms the dialog.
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
            // The imageable width and height are the paper size minus a margin on each side: 298 -
            // 24 = 274 and 420 - 24 = 396.
            paper.setImageableArea(margin, margin, paperWidth - (margin * 2), paperHeight - (margin * 2));
            pf.setPaper(paper);
            
            Book book = new Book();
            // The Book pairs this Printable with the custom PageFormat, so the job uses the set
            // paper and not the printer default.
            book.append(this, pf); 
            pj.setPageable(book);
            
            // If the dialog is cancelled, it returns false and nothing is printed.
            boolean ok = pj.printDialog();
            if (ok) { 
                pj.print(); 
            }
        } catch (PrinterException ex) { 
            JOptionPane.showMessageDialog(null, "Autoprint Exception: " + ex.getMessage()); 
        }
    }

    /**
     * Only switches off bold fonts for the Swing Metal look and feel; it neither builds a receipt
     * nor prints one.
     */
    public static void main(String[] args) { 
        UIManager.put("swing.boldMetal", Boolean.FALSE); 
    }
}
