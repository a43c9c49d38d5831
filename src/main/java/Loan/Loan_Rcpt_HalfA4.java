/*
 * Prints a one-page cash receipt voucher for loan payments through Java's Printable interface.
 * Autoprint shows the print dialog and hands this object to a PrinterJob, which calls print. print
 * reloads the company, bank and receipt fields from the three queries held in Global_2, then
 * header draws the whole page, including the item rows, total and amount in words, while
 * salesBill_navigation and footer draw nothing. The receipt number passes through the static
 * Global_2.BILL_NO and the other loaded values through instance fields, so print must fill them
 * before header runs. Every query runs on the one statement held by con.
 */
package Loan;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Loan_Rcpt_HalfA4 implements Printable {

    private PrintService[] printService;
    /**
     * The pattern gives exactly two decimals and at least two integer digits, with no grouping, so
     * 5 becomes "05.00" and 2250.25 stays "2250.25". The amount-in-words step later splits this
     * text on the period.
     */
    DecimalFormat df = new DecimalFormat("#####00.00");
    private String text;
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    // var
    String Sdate;
    String NetAmount;
    String Roundoff;
    String GrandTotal;
    String AddDiscount;
    String TotalTax;
    String GrandValue;
    String FormPartyID;
    String VehicleNo;
    String DriverID;
    String DriverName;
    String DriverDLNo;
    // Head
    String ComName;
    String Add1;
    String Add2;
    String Add3;
    String Pincode;
    String Email;
    String PhOff;
    String PhRes;
    String Website;
    String GSTIN;
    String DLNo;
    String CSTNo;
    String FSSAINo;
    // customer details
    String CustomerName = "";
    String C_Code = "";
    String LoanCode = "";
    String RegCode = "";
    String custPinCode = "";
    String custMobile = "";
    String custtelOffice = "";
    String custTinNo = "";
    String custDLNo = "";
    String custCSTNo = "";
    // Bank Details
    String BankName = "";
    String Branch = "";
    String AcNo = "";
    String IFSC = "";
    /**
     * Created with the object, and every query in print and header runs on its single stmt. Under
     * JDBC, a new executeQuery on a Statement closes the ResultSet it returned before, so each
     * result is read fully before the next query starts.
     */
    DbConn con = new DbConn();
    String headerSql = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo from company where CompanyId='" + Global_2.COM_ID + "'";
    String BankDetails = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and  CompanyId='" + Global_2.COM_ID + "'";

    public Loan_Rcpt_HalfA4() {
        // Looks up the installed print services once, when the voucher object is created.
        printService = PrinterJob.lookupPrintServices();

    }

    public void salesBill_navigation(Graphics g, PageFormat pf) {
        try {

            Graphics2D g2d = (Graphics2D) g;
            // Shifts the origin by the imageable offset again, on the same Graphics that header
            // has already translated. Nothing is drawn after this call.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());

        }

    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        // Only page 0 exists. The printing system may ask for the same page more than once, so the
        // queries below run again on each call.
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        } else {

            try {
                // Each of the three queries keeps only its first row. With no row, the fields keep
                // their earlier values: null for the company fields and Sdate, and empty strings
                // for the customer and bank fields.
                ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
                if (rs_Header.next()) {

                    this.ComName = rs_Header.getString("ComName");
                    this.Add1 = rs_Header.getString("Add1");
                    this.Add2 = rs_Header.getString("Add2");
                    this.Add3 = rs_Header.getString("Add3");
                    this.Pincode = rs_Header.getString("Pincode");
                    this.Email = rs_Header.getString("Email");
                    this.PhOff = rs_Header.getString("PhOff");
                    this.Website = rs_Header.getString("Website");
                    this.GSTIN = rs_Header.getString("GSTIN");
                    this.DLNo = rs_Header.getString("DLNo");
                    this.CSTNo = rs_Header.getString("CSTNo");
                    this.FSSAINo = rs_Header.getString("FSSAINo");

                }

                ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
                if (rs_Bank.next()) {
                    this.BankName = rs_Bank.getString("BankName");
                    this.Branch = rs_Bank.getString("Branch");
                    this.AcNo = rs_Bank.getString("AcNo");
                    this.IFSC = rs_Bank.getString("IFSC");

                }
                System.out.println("print_Salesdetails" + Global_2.print_Salesdetails);
                ResultSet rs_Customer = con.stmt.executeQuery(Global_2.print_Salesdetails);
                if (rs_Customer.next()) {
                    // The receipt number goes into the static Global_2.BILL_NO, which header reads
                    // back for the "Receipt No" line. This assignment must therefore happen before
                    // header runs.
                    Global_2.BILL_NO = rs_Customer.getString("ReceiptNo");
                    this.Sdate = rs_Customer.getString("ReceiptDate");
                    this.CustomerName = rs_Customer.getString("CustomerName");
                    this.C_Code = rs_Customer.getString("C_Code"); // customer code
                    this.LoanCode = rs_Customer.getString("LoanCode");
                    this.RegCode = rs_Customer.getString("RegCode");
                }

            } catch (Exception ex) {
                // A failed query only shows its message. The page is still drawn with whatever
                // values the fields hold at that point.
                JOptionPane.showMessageDialog(null, ex.getMessage());

            }
            // header does all the visible drawing. print returns PAGE_EXISTS even if header
            // stopped early on an exception.
            header(g, pf);
            salesBill_navigation(g, pf);
            footer(g, pf);
            return PAGE_EXISTS;

        }
    }

    public void header(Graphics g, PageFormat pf) {
        try {
            Font font;
            font = new Font("Serif", Font.PLAIN, 10);
            // Every right-aligned amount below measures its width with these 10-point Serif
            // metrics, then is placed so it ends near x 545.
            FontMetrics fm = g.getFontMetrics(font);
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the top-left of the printable area, so every coordinate below is
            // relative to that area.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // Recipt Details font and size
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            if (FSSAINo != null && !FSSAINo.isEmpty()) {
            }

            //Company Details
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));

            // center align for company name
            InfineLib_2.drawCenteredString(ComName, 600, 20, g);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            InfineLib_2.drawCenteredString(Add1 + "," + Add2 + "," + Pincode, 600, 50, g);

            InfineLib_2.drawCenteredString(PhOff + "," + Email, 600, 75, g);

           
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString("RECEIPT-VOUCHER", 600, 120, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString("CASH", 600, 145, g);
            
            // Still drawn in the bold 11-point font set for the title lines. y 67 falls between
            // the centred address line at 50 and the phone line at 75.
            g.drawString("Receipt No : " + Global_2.BILL_NO, 50, 67);
            g.drawString("Date :" + Sdate, 455, 67);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Name :", 18, 80);
            g.drawLine(18, 82, 105, 82);
            
            // A null name from the query is concatenated as the text "null".
            g.drawString(CustomerName+"-"+custMobile, 18, 95);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString(C_Code,18,110);
            g.drawString(LoanCode + " "+"RegCode: "+RegCode, 18, 125);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The table grid is fixed: a header band from y 135 to 160, a band from 160 to 175, a
            // total band from 260 to 275, and column lines at x 17, 31, 390 and 550. It does not
            // grow with the number of item rows.
            g.drawLine(17, 135, 550, 135);
            g.drawString("Sl", 18, 145);
            g.drawString("No", 18, 155);
            g.drawString("Description", 170, 145);
            g.drawString("Amount", 455, 145);
            g.drawLine(17, 160, 550, 160);
            //1st inner line
            g.drawLine(17, 175, 550, 175);
            
            g.drawLine(17, 135, 17, 275);
            //Sno Line
            g.drawLine(31, 135, 31, 260);
            //second left line

            g.drawLine(390, 135, 390, 275);
            //third Left Line
            
            g.drawLine(550, 135, 550, 275);
            
            g.drawLine(17, 260, 550, 260);
            
            g.drawLine(17, 275, 550, 275);
            
            // get item details 
            ResultSet rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
            // Item rows start at baseline 190 and move down 30 per row, below their three lines.
            int yAxisChar = 190;
            int rowCount = 1;
            double gtotal = 0, total;
            while (rs.next()) {

                g.setFont(new Font("Serif", Font.PLAIN, 9));
                g.drawString(String.valueOf(rowCount), 19, yAxisChar);

                // Percent signs are stripped from IntrstPer and a single one is appended, so "12%"
                // and "12" both print as "12%". A null IntrstPer throws, which ends the drawing
                // through the catch at the end of this method.
                g.drawString(rs.getString("LoanName")+" - "+rs.getString("PymntAmt")+" - "+rs.getString("LnStartDate")+" - "+ rs.getString("IntrstPer").replaceAll("%", "")+"%", 39, yAxisChar);
                
                g.drawString("Principal",39,yAxisChar+10);
                g.drawString("IntrstAmount",39,yAxisChar+20);
                
                int intPymntAmt = fm.stringWidth(rs.getString("PaymentAmt"));
                int intIntrst = fm.stringWidth(rs.getString("MnthlyIntrst"));
                
                  // The monthly interest is right-aligned on the third text line of the row.
                  g.drawString(rs.getString("MnthlyIntrst"),545-intIntrst, yAxisChar+20 );
                  
                  // Both columns must parse as numbers, or the parse throws and the page stops.
                  // For example, PaymentAmt "1500" and MnthlyIntrst "250.5" give a principal of
                  // 1249.5, formatted as "1249.50".
                  String paymentAmtStr = rs.getString("PaymentAmt");
String interestStr = rs.getString("MnthlyIntrst");

// Convert to double
double paymentAmt = Double.parseDouble(paymentAmtStr);
double monthlyInterest = Double.parseDouble(interestStr);

// Calculate the principal payment
double principal = paymentAmt - monthlyInterest;

// Format the result if needed
String principalStr = String.format("%.2f", principal);
                
               int intPrincipal = fm.stringWidth(principalStr);
             
               // The principal sits on the second text line, so a row shows its description,
               // principal and interest at y, y+10 and y+20.
               g.drawString(principalStr, 545-intPrincipal, yAxisChar+10);
            
                // The total adds the full PaymentAmt, interest included. For example, rows of 1500
                // and 750.25 give 2250.25.
                total = Double.parseDouble(rs.getString("PaymentAmt"));
               
                gtotal += total;
                rowCount = rowCount + 1;
                yAxisChar += 30;
                

            }
            
            // After the loop, gtotal holds the sum of PaymentAmt. With no rows it stays 0 and
            // prints as "00.00".
            NetAmount = df.format(gtotal);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("Total", 100, 272);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            int intNetAmount = fm.stringWidth(NetAmount);
            // The total is right-aligned with the row amounts in the total band.
            g.drawString(NetAmount, 545-intNetAmount, 272);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Amount in words : ", 18, 300);
            //print total amount in words 

            String str1, str2 = "";
            numberToWord w = new numberToWord();
            int rupees;
            // The integer part before the period becomes rupees, and the two-digit fraction
            // becomes paise. With "2250.25", rupees is 2250 and paise is 25. A fraction of "00"
            // gives paise 0.
            rupees = Integer.parseInt(NetAmount.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " " + "Rupees ";

            int paise;
            paise = Integer.parseInt(NetAmount.split("\\.")[1]);
            // When paise is 0, str2 stays empty and the text runs straight from "Rupees " to "
            // Only".
            if (paise != 0) {
                str2 = str2 + "and ";
                str2 = str2 + w.convert(paise);
                str2 = str2 + " " + "Paise";
            }

            g.setFont(new Font("Sans Serif", Font.ITALIC, 9));
            g.drawString(str1 + str2 + " Only", 107, 300);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            // The signature block puts "RECEIVED BY" on the left and the company name on the right
            // at y 320, with the status note lower, at y 380.
            g.drawString("RECEIVED BY  ", 50, 320);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            
            g.drawString("For " + ComName, 350, 320);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("(with Status & Seal)", 360, 380);

        } catch (Exception ex) {
            // Any exception, including a failed number parse, stops the rest of the drawing. print
            // cannot see it and still reports the page as existing.
            JOptionPane.showMessageDialog(null, ex.getMessage());

        }
    }

    public void footer(Graphics g, PageFormat pf) {

    }

    public void Autoprint() {
        
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        // printDialog lets the user pick a printer. Cancelling returns false and nothing prints;
        // otherwise job.print calls print above with each page index.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();

            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }

    }

    public static void main(String[] args) {
        /*
         * Turn off metal's use of bold fonts
         */
        UIManager.put("swing.boldMetal", Boolean.FALSE);

    }

}
