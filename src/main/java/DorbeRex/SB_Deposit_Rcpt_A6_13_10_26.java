/*
 * Builds and prints a one-page A6 receipt for a savings-bank deposit or a registration. Each
 * constructor sets the mode flag, then calls loadData at once. loadData reads one company header
 * row and one transaction row, using queries held in Global_2, into instance fields. print hands
 * off to renderA6Layout, which draws the header, info lines, a bordered amount table, the amount
 * in words and a signature footer at fixed coordinates. Autoprint sets up A6 paper, wraps this
 * object in a Book and prints only after the user confirms the dialog. Field initializers run
 * before constructor bodies, so con and the formatters already exist when loadData runs.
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

public class SB_Deposit_Rcpt_A6_13_10_26 implements Printable {

    private PrintService printService[];

    public SB_Deposit_Rcpt_A6_13_10_26() {
        isRegistration = false;
        printService = PrinterJob.lookupPrintServices();
        loadData();
    }
    
    /**
     * The flag must be set before loadData, because loadData chooses between registration columns
     * and deposit columns by it.
     */
    public SB_Deposit_Rcpt_A6_13_10_26(boolean isRegistration) {
        this.isRegistration = isRegistration;
        printService = PrinterJob.lookupPrintServices();
        loadData();
    }
    
    /**
     * Only the first row of each query is read. If a query returns no rows, the fields keep their
     * initial empty strings and zeros. Null columns become "" or "0". Any exception shows a dialog
     * and leaves the fields not yet reached unchanged.
     */
    public void loadData() {
        try {
            Statement stmtHead = con.connection.createStatement();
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
            rs_Header.close();
            stmtHead.close();

            Statement stmtCust = con.connection.createStatement();
            ResultSet rs_Customer = stmtCust.executeQuery(Global_2.print_Salesdetails);

            if (rs_Customer.next()) {
                if(isRegistration) {
                    ReceiptNo = rs_Customer.getString("SB_RegNo")!=null ? rs_Customer.getString("SB_RegNo") : "";
                    String rawDate = rs_Customer.getString("SB_RegDate")!=null ? rs_Customer.getString("SB_RegDate") : "";
                    // The database text is parsed as yyyy-MM-dd and shown as dd-MM-yyyy.
                    // DateFormat.parse(String) ignores trailing text, so a value with a time part
                    // after the date still converts. If parsing fails, for example on an empty
                    // string, the raw text is shown as it is.
                    try { ReceiptDate = sdf2.format(sdf1.parse(rawDate)); } catch(Exception e) { ReceiptDate = rawDate; }
                    
                    String depAmt = rs_Customer.getString("SB_Amt") != null ? rs_Customer.getString("SB_Amt") : "0";
                    // A blank or whitespace-only value counts as 0. Non-numeric text throws
                    // NumberFormatException, which the outer catch turns into the error dialog.
                    DepositAmount = Double.parseDouble(depAmt.trim().isEmpty() ? "0" : depAmt);
                } else {
                    ReceiptNo = rs_Customer.getString("DepositNo")!=null ? rs_Customer.getString("DepositNo") : "";
                    String rawDate = rs_Customer.getString("DepositDate")!=null ? rs_Customer.getString("DepositDate") : "";
                    try { ReceiptDate = sdf2.format(sdf1.parse(rawDate)); } catch(Exception e) { ReceiptDate = rawDate; }
                    
                    String depAmt = rs_Customer.getString("DepositAmt") != null ? rs_Customer.getString("DepositAmt") : "0";
                    DepositAmount = Double.parseDouble(depAmt.trim().isEmpty() ? "0" : depAmt);
                    
                    String amt = rs_Customer.getString("Amount") != null ? rs_Customer.getString("Amount") : "0";
                    String bal = rs_Customer.getString("BalAmt") != null ? rs_Customer.getString("BalAmt") : "0";
                    // Amount and Balance are filled only in deposit mode.
                    Amount = Double.parseDouble(amt.trim().isEmpty() ? "0" : amt);
                    Balance = Double.parseDouble(bal.trim().isEmpty() ? "0" : bal);
                }
                
                // Cust_RegNo may be missing from the result set
                try {
                    // getString throws SQLException for an unknown column label. Catching it here
                    // lets the customer name, code and scheme still load.
                    CustRegNo = rs_Customer.getString("Cust_RegNo") != null ? rs_Customer.getString("Cust_RegNo") : "";
                } catch(Exception e) { CustRegNo = ""; }

                CustomerName = rs_Customer.getString("CustomerName") != null ? rs_Customer.getString("CustomerName") : "";
                CustCode = rs_Customer.getString("CustCode") != null ? rs_Customer.getString("CustCode") : "";
                SchemeName = rs_Customer.getString("SchemeName") != null ? rs_Customer.getString("SchemeName") : "";
            }
            rs_Customer.close();
            stmtCust.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Data Fetch Error: " + ex.getMessage());
        }
    }

    private void drawCenteredString(String text, int width, int y, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        // Centers text within the given width from the translated origin. For example, a width of
        // 275 and a text width of 75 give x = 100.
        int x = (width - fm.stringWidth(text)) / 2;
        g.drawString(text, x, y);
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Any page index above 0 returns NO_SUCH_PAGE, so the printing system stops after one
        // page.
        if (pageIndex > 0) return NO_SUCH_PAGE;
        renderA6Layout(g, pf);
        return PAGE_EXISTS;
    }

    public void renderA6Layout(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the imageable area, so all coordinates below are offsets from
            // the top-left margin. With Autoprint's 12 point margins, that origin is at (12, 12).
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            
            int leftX = 10;
            int rightX = 265; 
            // contentWidth + 20 equals leftX + rightX, which is 275. Centering over 275 therefore
            // puts text about x = 137.5, the midpoint between the 10 and 265 borders.
            int contentWidth = rightX - leftX;

            // --- Header ---
            g.setFont(new Font("SansSerif", Font.BOLD, 11));
            drawCenteredString(ComName, contentWidth + 20, 18, g);
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            // Collapses the extra spaces left by empty parts. For example, an empty Add2 turns "A
            // C 123" into "A C 123", and trim removes any space at the ends.
            String fullAdd = (Add1 + " " + Add2 + " " + Add3 + " " + Pincode).replaceAll("\\s+", " ").trim();
            drawCenteredString(fullAdd, contentWidth + 20, 30, g);
            drawCenteredString("Ph: " + PhOff + " | " + Email, contentWidth + 20, 40, g);

            // --- Slip Type ---
            g.setFont(new Font("SansSerif", Font.BOLD, 9));  
            String docHeading = "SB DEPOSIT SLIP";
            drawCenteredString(docHeading, contentWidth + 20, 54, g);

            // --- Info Grid ---
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            String noLabel = isRegistration ? "Reg No : " : "Deposit No : ";
            String dateLabel = isRegistration ? "Reg Date : " : "Deposit Date : ";
            
            g.drawString(noLabel + ReceiptNo, leftX, 68);
            String dateStr = dateLabel + ReceiptDate;
            FontMetrics fm8Bold = g.getFontMetrics();
            // The date is right-aligned by starting it one text width to the left of rightX. It
            // uses the bold 8 point metrics that are active at this point.
            g.drawString(dateStr, rightX - fm8Bold.stringWidth(dateStr), 68);

            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("Customer Code : " + CustCode, leftX, 82); 
            
            // --- Customer Reg No (deposit slips only) ---
            if(!isRegistration && !CustRegNo.isEmpty()) {
                 String regNoStr = "Customer Reg No : " + CustRegNo;
                 // Places the registration number right-aligned on roughly the same line as
                 // Customer Code.
                 g.drawString(regNoStr, rightX -fm8Bold.stringWidth(regNoStr), 81);
            }
            
            g.drawString("Customer Name : " + CustomerName, leftX, 94);

            // --- Table ---
            int tableTopY = 102;
            int tableHeaderBottomY = 117;
            int tableRow1Y = 129;   
            int tableRow2Y = 141;   
            int tableRow3TopY = 152;
            int tableRow3Y = 165;
            int tableBottomY = 175; 

            int colSl = leftX;
            // Vertical rules at x 10, 32, 195 and 265 form the Sl, Description and Amount columns.
            int colDesc = leftX + 22; 
            int colAmt = leftX + 185; 

            g.drawLine(leftX, tableTopY, rightX, tableTopY);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("Sl", colSl + 2, 112);
            g.drawString("Description", colDesc + 5, 112);
            g.drawString("Amount", colAmt + 15, 112);

            g.drawLine(leftX, tableHeaderBottomY, rightX, tableHeaderBottomY);
            g.drawLine(leftX, tableTopY, leftX, tableBottomY);
            g.drawLine(colDesc, tableTopY, colDesc, tableBottomY); 
            g.drawLine(colAmt, tableTopY, colAmt, tableBottomY);  
            g.drawLine(rightX, tableTopY, rightX, tableBottomY);   

            // Rows
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            FontMetrics fmPlain = g.getFontMetrics();

            // In registration mode the scheme takes row 1 and the amount moves to row 2. In
            // deposit mode the amount is the only row.
            if(isRegistration) {
                g.drawString("1", colSl + 5, tableRow1Y);
                g.drawString("SchemeName : " + SchemeName, colDesc + 5, tableRow1Y);
                
                g.drawString("2", colSl + 5, tableRow2Y);
                g.drawString("Deposit Amount", colDesc + 5, tableRow2Y);
                String strRowAmt = df.format(DepositAmount);
                // Right-aligned 5 points inside the right border. df prints two decimals with no
                // grouping, so 1500 becomes "1500.00".
                g.drawString(strRowAmt, rightX - 5 - fmPlain.stringWidth(strRowAmt), tableRow2Y);
            } else {
                g.drawString("1", colSl + 5, tableRow1Y);
                g.drawString("Deposit Amount", colDesc + 5, tableRow1Y);
                String strRowAmt = df.format(DepositAmount);
                g.drawString(strRowAmt, rightX - 5 - fmPlain.stringWidth(strRowAmt), tableRow1Y);
            }

            g.drawLine(leftX, tableRow3TopY, rightX, tableRow3TopY);
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            String totalLabel = isRegistration ? "Total Amount Received" : "Total Amount Deposit";
            g.drawString(totalLabel, colDesc + 5, tableRow3Y);
            
            String strDep = df.format(DepositAmount);
            // The total repeats DepositAmount, measured with the bold metrics to match the bold
            // total font.
            g.drawString(strDep, rightX - 5 - fm8Bold.stringWidth(strDep), tableRow3Y);

            g.drawLine(leftX, tableBottomY, rightX, tableBottomY);

            // --- Words ---
            int wordsY = 190; 
            g.setFont(new Font("SansSerif", Font.PLAIN, 8)); 
            g.drawString("Amount in words:", leftX, wordsY);
            
            numberToWord w = new numberToWord();
            int rupees = (int) DepositAmount;
            // Splits the amount for the words line. For example, 1250.75 gives rupees 1250 and
            // paise 75. The cast truncates, and the paise are rounded from the remaining fraction.
            int paise = (int) Math.round((DepositAmount - rupees) * 100); 
            String str1 = w.convert(rupees) + " Rupees";
            // The paise phrase is added only when paise is above zero, so whole amounts end with
            // "Rupees Only".
            String str2 = (paise > 0) ? " and " + w.convert(paise) + " Paise" : "";
            
            g.setFont(new Font("SansSerif", Font.ITALIC, 7)); 
            g.drawString(str1 + str2 + " Only", leftX + 72, wordsY);

            int footerY = 216; 
            g.setFont(new Font("SansSerif", Font.PLAIN, 8));
            g.drawString("RECEIVED BY", leftX + 10, footerY);
            
            g.setFont(new Font("SansSerif", Font.BOLD, 8));
            g.drawString("For " + ComName, leftX + 155, footerY);
            
            g.setFont(new Font("SansSerif", Font.PLAIN, 7)); 
            g.drawString("(Authorized Signatory)", leftX + 160, footerY + 20);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "SB Render Error: " + ex.getMessage());
        }
    }

    public void Autoprint() {
        try {
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf = pj.defaultPage();
            Paper paper = pf.getPaper();
            
            // In points at 1/72 inch, 298 by 420 is about 105 by 148 mm, the A6 size. The margins
            // leave an imageable area of 274 by 396.
            double paperWidth = 298; 
            double paperHeight = 420; 
            double margin = 12;    

            paper.setSize(paperWidth, paperHeight);
            paper.setImageableArea(margin, margin, paperWidth - (margin * 2), paperHeight - (margin * 2));
            pf.setPaper(paper);
            
            Book book = new Book();
            // The Book holds this object as its only page, with the custom format. Page index 0
            // then reaches print.
            book.append(this, pf);
            pj.setPageable(book);

            // printDialog returns false when the user cancels, and nothing is printed. A
            // PrinterException from the dialog or from print is shown in a message box.
            boolean ok = pj.printDialog();
            if (ok) pj.print();
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, "Autoprint Exception: " + ex.getMessage());
        }
    }

    public static void main(String[] args) {
        // Only turns off bold Metal fonts in Swing. No receipt is built or printed here.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
    }

    String ReceiptDate = "", ComName = "", Add1 = "", Add2 = "", Add3 = "", Pincode = "", Email = "", PhOff = "", ReceiptNo = "", CustomerName = "", CustCode = "";
    String CustRegNo = "";
    String SchemeCode = "", SchemeName = "";
    /**
     * Gives at least one integer digit and exactly two decimals, with no grouping separators.
     */
    DecimalFormat df = new DecimalFormat("##########0.00");
    /**
     * sdf1 matches the database date text and sdf2 is the printed format. Both are used only
     * inside loadData.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd"), sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    double Amount = 0, Balance = 0, DepositAmount = 0;
    /**
     * Each instance creates its own DbConn when its fields are initialized, and loadData queries
     * through its connection.
     */
    DbConn con = new DbConn();
    private boolean isRegistration = false;
}
