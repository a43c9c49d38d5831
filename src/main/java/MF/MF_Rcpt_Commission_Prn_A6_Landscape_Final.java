/*
 * Prints one commission receipt through Java's Printable interface. Autoprint puts the receipt
 * query and the company header query into the shared Global_2 fields, hands this object to a
 * PrinterJob and, if the user confirms the dialog, the print system calls print once per page
 * index. Each call to print runs the receipt, company, customer and MF_Types queries into instance
 * fields and sizes the page count once through initTextLines. It then has header and footer draw
 * from those fields. header translates the Graphics to the imageable origin, and footer draws in
 * those translated coordinates.
 */
package MF;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class MF_Rcpt_Commission_Prn_A6_Landscape_Final implements Printable{
    
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Always gives exactly two decimals, so footer can split on the dot into rupees and paise,
     * e.g. 1250.5 becomes "1250.50".
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    
    /**
     * initTextLines closes this connection and replaces it, so every query after the first page
     * count uses the new DbConn.
     */
    DbConn con;
    private PrintService[] printService;
    
    private String text;
    
    /**
     * Copied from the print argument on each call; header and footer do not read it, so every page
     * draws the same receipt.
     */
    int pageIndex;
    /**
     * Null until the first print call fills it; its length is the last valid page index.
     */
    int[] pageBreaks;
    /**
     * Only the length is used, one slot per row of the receipt query; the elements stay null.
     */
    String[] textLines;
    
    int rowCount = 0;
    
    /**
     * The fields below are filled by print and kept between calls, so a query that returns no row
     * leaves the values from the previous call in place.
     */
    String ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,Website;
    String GSTIN,FSSAINo,DLNo,CSTNo,State,StateCode;

    /**
     * Starting values of "" mean header draws empty text rather than null when no customer row is
     * found.
     */
    String CustomerName="",custAddress1="",custAddress2="",custPinCode="",custMobile="",custtelOffice="";
    String custGSTIN="",custDLNo="",custCSTNo="",custState="",custStateCode="";
    
    String MF_Name = "";
    
    String C_RegId,GroupUnder,C_RegDate,C_FirstName,C_MiddleName,C_LastName;
    String DOB,age,Gender,MaritalStatus,C_Address;
    String MF_ReceiptId,ReceiptNo,ReceiptDate,PaymentMode,Balance,MF_RegId;
    String Userid,EditUserId,EditFlag,CompanyId,FinYearID,CurrentDate;
    String Narration,MF_InstlmntNo,MF_RegCode,C_Code,MF_NO,NetAmount,CustomerId;
    String PaymentAmt,MFId;
    
    String BankName="",Branch="",AcNo="",IFSC="";
    
    float disc_total = 0,disc = 0;
    float qty_total = 0,qty = 0;
    float total_total = 0,total = 0;
    float sgst_total = 0,sgst = 0;
    float cgst_total = 0,cgst = 0;
    
    float gross_total = 0,gross = 0;
    float value_total = 0,value = 0;
    float SaleRate_total = 0,SaleRate = 0;
    float GSTPer = 0,GST = 0,GST_Total = 0,gsttotal_total = 0,gsttotal = 0,taxable_value_total = 0,taxable_value = 0,gst_total = 0,gst = 0;
    
    
    /**
     * The connection settings are copied from Global_2 into InfineLib_2 before the DbConn is
     * constructed, and the thank-you text is loaded into Global_2 before any printing.
     */
    public MF_Rcpt_Commission_Prn_A6_Landscape_Final() {
        /* Initialise the database connection parameters...*/
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;

        con = new DbConn();
        privilege();

        printService = PrinterJob.lookupPrintServices();
    }
    
    /**
     * Returns PAGE_EXISTS for indexes 0 to pageBreaks.length. Any exception shows a dialog and
     * returns NO_SUCH_PAGE, which ends the job.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        
        pageIndex = pIndex;

        try{
            System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
            
            //for Master Header details of Receipt
            ResultSet rs_MF_Receipt = con.stmt.executeQuery(Global_2.print_MF_Receipt);
            // Only the first row is read here; the remaining rows only count towards the page
            // total in initTextLines.
            if (rs_MF_Receipt.next()) {
                ReceiptDate=rs_MF_Receipt.getString("RcptDate");System.out.println("RcptDate= "+ReceiptDate);
                ReceiptNo=rs_MF_Receipt.getString("Rcptno");
                MF_InstlmntNo=rs_MF_Receipt.getString("MF_InstlmntNo");
                MF_RegCode=rs_MF_Receipt.getString("MF_RegCode");
                C_RegId=rs_MF_Receipt.getString("C_RegId");
                PaymentAmt=rs_MF_Receipt.getString("RcptAmt");
                MFId=rs_MF_Receipt.getString("MFId");
                // Null narration becomes "" because Graphics.drawString throws on a null string.
                Narration=rs_MF_Receipt.getString("Narration") != null ? rs_MF_Receipt.getString("Narration") : "";
            }

            //for company header
            System.out.println("print_head "+Global_2.print_head);
            ResultSet rs_Header= con.stmt.executeQuery(Global_2.print_head);
            if(rs_Header.next()){
                ComName=rs_Header.getString("ComName");
                Add1=rs_Header.getString("Add1");
                Add2=rs_Header.getString("Add2");
                Add3=rs_Header.getString("Add3");
                Pincode=rs_Header.getString("Pincode");
                Email=rs_Header.getString("Email");
                PhOff=rs_Header.getString("PhOff");
                Mobile=rs_Header.getString("Mobile");
                Website=rs_Header.getString("Website");
                GSTIN=rs_Header.getString("GSTIN");
                FSSAINo=rs_Header.getString("FSSAINo");
                DLNo=rs_Header.getString("DLNo");
                CSTNo=rs_Header.getString("CSTNo");
                State=rs_Header.getString("SName");
                StateCode="Code : "+rs_Header.getString("SCode");
            }
            
            //Customer Details            
            String CustomerSql="select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,ISNULL(C.C_Address, '') as C_Address  from C_Customer C    where C.C_RegId=?";
            System.out.println("CustomerSql= "+CustomerSql);
            // The query uses ISNULL and + concatenation and joins first, middle and last name with
            // commas, so a missing middle name gives "A,,B". C_RegId comes from the receipt row
            // read above.
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, C_RegId);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            if(rs_C_Customer.next()){
                CustomerName=rs_C_Customer.getString("CustomerName");
                custAddress1=rs_C_Customer.getString("C_Address");
            }
            
            
            //MF Type for disp details
            String MF_NameSql="select MFId,MF_No,MF_Code,MF_Name from MF_Types MFT  where MFId=?";
            System.out.println("MF_NameSql= "+MF_NameSql);
            PreparedStatement ps_MF_Name = con.connection.prepareStatement(MF_NameSql);
            ps_MF_Name.setString(1, MFId);
            ResultSet rs_MF_Name = ps_MF_Name.executeQuery();
            if (rs_MF_Name.next()) {
                MF_Name=rs_MF_Name.getString("MF_Name");
            }
            
            // Runs once per instance, because pageBreaks stays set for later pages and later jobs
            // on the same object.
            if (pageBreaks == null) {
                initTextLines(g);
                // A receipt query with no rows gives no pages at all.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                System.out.println("rowCount1-"+textLines.length);
                
                int linesPerPage = 17;
                // Page count is breaks plus one, at 17 rows per page. For example, 35 rows give
                // (35-1)/17 = 2 breaks (at rows 17 and 34) and pages 0 to 2; 1 row gives no breaks
                // and only page 0.
                int numBreaks = (textLines.length - 1) / linesPerPage; 
                pageBreaks = new int[numBreaks];

                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            // With 35 rows, pageBreaks has length 2, so indexes 0, 1 and 2 print and index 3 stops
            // the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }

            /* Start Ur Printing Construction */
            
                header(g,pf);
                footer(g,pf);
            
       }catch(Exception ex){JOptionPane.showMessageDialog(null, ex.getMessage()); return NO_SUCH_PAGE;}
       
       return PAGE_EXISTS;
    }
    
    /**
     * With several privilege rows, the last row read wins.
     */
    private void privilege(){
        try{
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql); System.out.println("privilege "+InfineLib_2.sql);
            while(rs.next()){
                Global_2.ThankYou = rs.getString("Thankyou");
            }
        }catch(Exception e){JOptionPane.showMessageDialog(null, e.getMessage());}
    }
    
    /**
     * The regex splits after every 28 characters, so a 60-character text becomes chunks of 28, 28
     * and 4 drawn at y-3, y+4 and y+11.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y = y-10;
        for (String line : text.split("(?<=\\G.{28})"))
        g.drawString(line, x, y+=7);
    }
    
    /**
     * The logo is drawn before the translate, so its position is in raw page coordinates;
     * everything after the translate is relative to the imageable area.
     */
    public void header(Graphics g,PageFormat pf){
        
        try{
            System.out.println("Global.Logopath1="+Global_2.Logopath);
            
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
                 
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
            
            // Passing width and height of 20 makes drawImage scale the logo to a 20 by 20 box.
            g.drawImage(img, 119, 10, 20, 20, null);
            

            Graphics2D g2d = (Graphics2D) g;
            // The translation stays on the shared Graphics, and footer's coordinates assume it.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            Global_2.GST=1;
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 20));
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 14));
            InfineLib_2.drawCenteredString(ComName, 375, 28, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            InfineLib_2.drawCenteredString(Add1+", "+Add2+", "+Pincode, 449, 48, g);
            InfineLib_2.drawCenteredString(PhOff+", "+Mobile, 390, 68, g);
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 10));
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            Global_2.FormName = "Receipt";
            Global_2.FormName = "CASH";
            
            InfineLib_2.drawCenteredString("Commission - RECEIPT", 425, 110, g);
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 425, 130, g);
            
            g.drawString("Receipt No : "+ReceiptNo, 15, 60);
            g.drawString("Date :"+ReceiptDate, 300, 60);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));            
            g.drawString("Name :", 15, 71);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString(CustomerName,15,83);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10)); 
            g.drawString(custAddress1,15,93);
            
            g.setFont(new Font("Arial", Font.BOLD, 11));
            g.drawString("RegCode: "+MF_RegCode,15,108);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));            
            g.drawString("SL", 20, 132);
            g.drawString("NO", 20, 142);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10)); 
            g.drawString("Description", 90, 134);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10)); 
            g.drawString("Amount", 314, 134);
            
            // The single item row reuses the receipt's own amount, and the Total row at y 208
            // repeats the same value.
            g.drawString("1", 20, 165);
            g.drawString(MF_Name, 45, 165);
            g.drawString("- Inst.No : "+MF_InstlmntNo, 120, 165);
            g.drawString(Narration, 45, 175);
            g.drawString(PaymentAmt, 314, 165);
            
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("Total", 45, 208);
            g.drawString(PaymentAmt, 314, 208);
            
            // The rounded box runs from x 15 to 385 and y 117 to 212. Vertical lines at 40 and 270
            // make the serial, description and amount columns. Horizontal lines at 147 and 190 sit
            // under the headings and above the total.
            g.drawLine(15, 147, 388, 147);
            g.drawRoundRect(15,117,370,95,10,10);
            g.drawLine(40, 117, 40,210);
            g.drawLine(270, 117, 270,210);
            g.drawLine(15, 190, 388, 190);             

        }catch(Exception ex){JOptionPane.showMessageDialog(null, ex.getMessage());}
    }

    /**
     * A scroll-insensitive statement is needed because last() and beforeFirst() only work on a
     * scrollable result set. Nothing happens once textLines is set.
     */
    private void initTextLines(Graphics g)
    {
        try {
            
            if (textLines == null) {
                System.out.println("print_MF_Receipt "+ Global_2.print_MF_Receipt);
                // After this close, con.stmt in later print calls belongs to the new DbConn, not
                // the one opened in the constructor.
                con.connection.close();
                con = new DbConn();

                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);

                // For three rows, last() moves to row 3, getRow returns 3 and textLines gets
                // length 3.
                int rowSize = 0;rslt.last();rowSize = rslt.getRow();rslt.beforeFirst();

                int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-"+textLines);
            }
        } catch (Exception ex) { JOptionPane.showMessageDialog(null,ex.getMessage());}
    }
    
    /**
     * Draws in the coordinates set by header's translate, so header must run first on the same
     * Graphics.
     */
    public void footer(Graphics g,PageFormat pf){
        try{
            // header has already translated the same Graphics to the imageable origin.

            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString("Amount in words : ", 16, 220);
            
            // A null PaymentAmt becomes the text "null", and parseDouble then throws. The catch
            // below shows the message and the amount line is not drawn.
            String amt = df.format(Double.parseDouble(String.valueOf(PaymentAmt)));
            String str1,str2="";
            numberToWord w = new numberToWord();

            // Amounts above the int range make parseInt throw, which the catch below reports.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);

            str1 = w.convert(rupees);
            str1 += " Rupees ";

            int paise = Integer.parseInt(amt.split("\\.")[1]);

            // With 1250.50, str1 holds the words for 1250 plus " Rupees " and str2 holds " and",
            // the words for 50 and " Paise". With zero paise, str2 stays "" and the text ends
            // after Rupees with " Only".
            if(paise != 0)
            {
                str2 += " and";
                str2 += " " + w.convert(paise);
                str2 += " Paise";
            }
            g.setFont(new Font("Sans Serif", Font.ITALIC, 8));
            InfineLib_2.drawString(g, str1+str2+" Only", 105, 220, 310);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
            g.drawString("Received By", 290,232);
                        
            
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            
        }catch(Exception ex){JOptionPane.showMessageDialog(null, ex.getMessage());}
    }
    
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        
        // The receipt query is taken from the sales-details query already stored in Global_2, so
        // it must be set before this call.
        Global_2.print_MF_Receipt= Global_2.print_Salesdetails;
        
        // The company id is concatenated straight into the SQL text, and print reads only the
        // first row.
        Global_2.print_head="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID+"'";

        job.setPrintable(this);
        // Returns false when the user cancels, and then nothing prints.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }
    
    /**
     * Turns off bold Metal fonts so the Swing print dialog uses plain text, then runs the dialog
     * and print.
     */
    public static void main(String arg[]){
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        
        Global_2.ReceiptNo="101";
        MF_Rcpt_Commission_Prn_A6_Landscape_Final receipt = new MF_Rcpt_Commission_Prn_A6_Landscape_Final();
        receipt.Autoprint();
    }
    
}
