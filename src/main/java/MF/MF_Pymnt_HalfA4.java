/*
 * Prints a one-page cash payment voucher for MF instalments through Java's Printable interface.
 * Autoprint shows the print dialog and lets a PrinterJob call print. print refreshes InfineLib_2's
 * connection settings from Global_2, opens a new DbConn and loads the company, bank and payment
 * fields from the queries held in Global_2; header then draws the whole page, including the item
 * rows, total and amount in words. The payment number passes through the static Global_2.BILL_NO
 * and the other values through instance fields, so print must fill them before header draws.
 * salesBill_navigation and footer draw nothing.
 */
package MF;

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

public class MF_Pymnt_HalfA4 implements Printable {

    private PrintService[] printService;
    /**
     * Always two decimals and at least two integer digits, with no grouping: 0 prints as "00.00"
     * and 1500.5 as "1500.50".
     */
    DecimalFormat df = new DecimalFormat("#####00.00");
    private String text;
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    // var
    String MF_RegCode;
    String MF_InstlmntNo;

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
    String MF_RegNo = "";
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
     * Assigned in the constructor and replaced by a new DbConn on every print call. All queries
     * share its stmt, and a new executeQuery closes the previous ResultSet, so each result is read
     * fully first.
     */
    DbConn con;
    String headerSql = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo from company where CompanyId='" + Global_2.COM_ID + "'";
    String BankDetails = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and  CompanyId='" + Global_2.COM_ID + "'";

    public MF_Pymnt_HalfA4() {
        // Copies Global_2's host, database name, user and password into InfineLib_2's static
        // fields before DbConn is built. print repeats the same copy, so Global_2 changes made
        // after construction are picked up at print time.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        printService = PrinterJob.lookupPrintServices();

    }

    public void salesBill_navigation(Graphics g, PageFormat pf) {
        try {

            Graphics2D g2d = (Graphics2D) g;
            // Translates the origin again on the Graphics that header already shifted. Nothing is
            // drawn after this.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());

        }

    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        // Runs before the page check, so even the call that returns NO_SUCH_PAGE creates a new
        // DbConn.
        con = new DbConn();
        // Only page 0 exists. The printing system may request it more than once, and each request
        // reloads the data.
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        } else {

            try {
                // Only the first row of each query is used. With no row, the fields keep their
                // previous values.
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
                    // The payment number must be stored here before header reads it back.
                    // MF_RegCode and MF_InstlmntNo have no initial value, so if no row comes back
                    // they print as "null".
                    Global_2.BILL_NO = rs_Customer.getString("Pymntno");
                    this.MF_RegCode = rs_Customer.getString("MF_RegCode");
                    this.MF_InstlmntNo = rs_Customer.getString("MF_InstlmntNo");

                    this.Sdate = rs_Customer.getString("PymntDate");
                    this.CustomerName = rs_Customer.getString("CustomerName");
                    this.C_Code = rs_Customer.getString("C_Code"); // customer code
                    this.MF_RegNo = rs_Customer.getString("MF_RegNo");
                }

            } catch (Exception ex) {
                // After a failed query, the page is still drawn with whatever the fields already
                // hold.
                JOptionPane.showMessageDialog(null, ex.getMessage());

            }
            header(g, pf);
            salesBill_navigation(g, pf);
            footer(g, pf);
            // Returned even when header stopped early on an exception.
            return PAGE_EXISTS;

        }
    }

    public void header(Graphics g, PageFormat pf) {
        try {
            Font font;
            font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);
            Graphics2D g2d = (Graphics2D) g;
            // Coordinates below are relative to the top-left of the printable area.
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
            InfineLib_2.drawCenteredString("MF PAYMENT-VOUCHER", 600, 120, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString("CASH", 600, 145, g);

            // Drawn in the bold 11-point font left over from the title lines, with the instalment
            // number in brackets after the payment number.
            g.drawString("Payment No : " + Global_2.BILL_NO + " ( Inst. No: " + MF_InstlmntNo+ " )", 40, 67);
            g.drawString("Date :" + Sdate, 455, 67);

            g.drawString("Name : " + CustomerName + "-" + custMobile, 18, 95);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString(C_Code, 18, 110);
            g.drawString("Reg No : "+MF_RegNo + ", Reg Code : " + MF_RegCode, 18, 125);
            

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawLine(17, 135, 550, 135);
           g.drawString("Sl", 18, 145);
            g.drawString("No", 18, 155);
            g.drawString("Description", 170, 145);
            g.drawString("Amount", 455, 145);
            g.drawLine(17, 160, 550, 160);
          
            // The column numbers 1 to 3 sit in the band between y 160 and 175, under Sl No,
            // Description and Amount.
            g.drawString("1", 20, 170);
            g.drawString("2", 205, 170);
            g.drawString("3", 465, 170);
           
            g.drawLine(17, 175, 550, 175);
            
            // The grid is fixed: the outer box runs from y 135 to 275, with column lines at x 17,
            // 31, 390 and 550. The serial-number column line stops at the total band, which starts
            // at y 260.
            g.drawLine(17, 135, 17, 275);
            //Sno Line
            g.drawLine(31, 135, 31, 260);
            //second left line

            g.drawLine(390, 135, 390, 275);
            g.drawLine(550, 135, 550, 275);
            //first right line
            
            g.drawLine(17, 260, 550, 260);
            g.drawLine(17, 275, 550, 275);
            
            // get item details 
            ResultSet rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
            // Rows take one text line each and step down 15, so rows 1, 2 and 3 sit at y 190, 205
            // and 220.
            int yAxisChar = 190;
            int rowCount = 1;
            double gtotal = 0, total;
            while (rs.next()) {

                g.setFont(new Font("Serif", Font.PLAIN, 9));
                
                g.drawString(String.valueOf(rowCount), 19, yAxisChar);

                // Null MF_Name, MF_Amount or MF_StartDate values print as "null".
                g.drawString(rs.getString("MF_Name") + " - " + rs.getString("MF_Amount")+ " - " +rs.getString("MF_StartDate"), 39, yAxisChar);

              

                // The amount's width comes from the 10-point Serif metrics, so the text can be
                // placed to end near x 545.
                int intAmt = fm.stringWidth(rs.getString("PymntAmt"));
                
                g.drawString(rs.getString("PymntAmt"), 545-intAmt, yAxisChar);
            
                // Payments are summed, e.g. 1000 and 500.5 give 1500.5, shown as "1500.50".
                total = Double.parseDouble(rs.getString("PymntAmt"));
               
                gtotal += total;
                total = 0;
                rowCount = rowCount + 1;
                yAxisChar += 15;
                

            }
            
            // The sum of PymntAmt over all rows, or 0 with no rows, which prints as "00.00".
            NetAmount = df.format(gtotal);
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.drawString("Total", 100, 272);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            int intNetAmount = fm.stringWidth(NetAmount);
            g.drawString(NetAmount, 545-intNetAmount, 272);

            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Amount in words : ", 18, 300);
            //print total amount in words 

            String amt = NetAmount;
            String str1, str2 = "";
            numberToWord w = new numberToWord();
            int rupees;
            // The split relies on df writing a period before the two decimals. For "1500.50",
            // rupees is 1500 and paise is 50. For "1500.00", paise is 0.
            rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " " + "Rupees ";

            int paise;
            paise = Integer.parseInt(amt.split("\\.")[1]);
            // A zero paise leaves str2 empty, so the words end with "Rupees " followed by " Only".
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
            // "RECEIVED BY" on the left and "For" plus the company name on the right share y 320.
            g.drawString("RECEIVED BY  ", 50, 320);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));

            g.drawString("For " + ComName, 350, 320);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("(with Status & Seal)", 360, 380);

        } catch (Exception ex) {
            // Any exception, such as a non-numeric PymntAmt, stops the rest of the drawing, but
            // print still returns PAGE_EXISTS.
            JOptionPane.showMessageDialog(null, ex.getMessage());

        }
    }

    public void footer(Graphics g, PageFormat pf) {

    }

    public void Autoprint() {

        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        // Printing happens only if the user confirms the dialog; job.print then calls print above.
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

        // Builds a voucher and opens the print dialog at once, using whatever connection settings
        // and queries Global_2 holds at that moment.
        MF_Pymnt_HalfA4 voucher=new MF_Pymnt_HalfA4();
        voucher.Autoprint();

    }

}
