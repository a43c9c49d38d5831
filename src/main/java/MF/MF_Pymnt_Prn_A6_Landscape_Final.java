/*
 * Prints a one-page payment receipt through Java2D printing. Autoprint sets the global receipt and
 * company-header queries, registers this object as the Printable and shows the print dialog. Each
 * print call reruns those queries plus the customer and scheme lookups, storing the results in
 * fields. On its first call it sizes the page breaks from the receipt query's row count. header
 * and footer then draw a fixed layout from those fields on the same Graphics, so footer relies on
 * header having already moved the origin.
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

public class MF_Pymnt_Prn_A6_Landscape_Final implements Printable {
    
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy"); 
    /**
     * Always formats two decimals with no grouping, so footer can split the result on the dot into
     * rupees and paise.
     */
    DecimalFormat df= new DecimalFormat("########0.00");
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Stays null until the first print call; page count is its length plus one.
     */
    int pageBreaks[];  /* array of page break line positions */
    /**
     * Only the length of this array is used; its entries are never filled.
     */
    String textLines[];
    int rowCount = 0;	
    String ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,Website,GSTIN,FSSAINo,DLNo,CSTNo,State,StateCode;
    String CustomerName="",custAddress1="",custAddress2="",custPinCode="",custMobile="",custtelOffice="",custGSTIN="",custDLNo="",custCSTNo="",custState="",custStateCode="";
    String MF_Name ="";
    String C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus, C_Address;
    String MF_ReceiptId,ReceiptNo, ReceiptDate,PaymentMode,Balance;
    String MF_RegId,Userid, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration;
    String   MF_InstlmntNo,MF_RegCode,C_Code,MF_NO,NetAmount,CustomerId,PaymentAmt,MFId;
    String BankName="",Branch="",AcNo="",IFSC="";
    float disc_total=0;
    float disc=0;
    float qty_total=0;
    float qty=0;
    float total_total=0;
    float total=0;	
    float sgst_total=0;
    float sgst=0;	
    float cgst_total=0;
    float cgst=0;
    float gross_total=0;
    float gross=0;	
    float value_total=0;
    float value=0;	
    float SaleRate_total=0;
    float SaleRate=0;	
    float GSTPer=0, GST=0, GST_Total=0, gsttotal_total=0, gsttotal=0, taxable_value_total=0, taxable_value=0, gst_total=0, gst=0;
    
    /**
     * Copies the connection settings from Global_2 into InfineLib_2 before opening DbConn, then
     * loads the thank-you text and looks up the print services.
     */
    public MF_Pymnt_Prn_A6_Landscape_Final() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;      
        con = new DbConn();       
        privilege();     
        printService = PrinterJob.lookupPrintServices();
    }    
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex)
            throws PrinterException {
        // The printing system may call print more than once for the same page, so every call
        // reruns all four queries below.
        pageIndex = pIndex;
        try{
            System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
            // Each field is read from con.stmt before its next query runs, because running another
            // query on the same JDBC Statement closes the previous ResultSet.
            ResultSet rs_MF_Receipt = con.stmt.executeQuery(Global_2.print_MF_Receipt);
            if (rs_MF_Receipt.next()) {
                ReceiptDate=rs_MF_Receipt.getString("PymntDate");
                System.out.println("PymntDate= "+ReceiptDate);
                ReceiptNo=rs_MF_Receipt.getString("Pymntno");
                MF_InstlmntNo=rs_MF_Receipt.getString("MF_InstlmntNo");
                MF_RegCode=rs_MF_Receipt.getString("MF_RegCode");
                C_RegId=rs_MF_Receipt.getString("C_RegId");
                PaymentAmt=rs_MF_Receipt.getString("PymntAmt");
                MFId=rs_MF_Receipt.getString("MFId");
                // Null narration becomes empty because Graphics.drawString throws on a null
                // string.
                Narration=rs_MF_Receipt.getString("Narration") != null ? rs_MF_Receipt.getString("Narration") : "";
            }
            System.out.println("print_head "+Global_2.print_head);
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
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
                // Stores the state code with its label prefix already attached.
                StateCode ="Code : "+rs_Header.getString("SCode");
            }

            // ISNULL keeps a missing middle or last name from nulling the whole concatenation;
            // first name A with no middle name and last name B gives "A,,B".
            String CustomerSql="select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,ISNULL(C.C_Address, '') as C_Address "
                            +" from C_Customer C   "
                            +"   where C.C_RegId=?";
            System.out.println("CustomerSql= "+CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            // C_RegId comes from the receipt row read above; if that query returned no row, the
            // field keeps its earlier value.
            ps_C_Customer.setString(1, C_RegId);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            if (rs_C_Customer.next()) {
                CustomerName=rs_C_Customer.getString("CustomerName");
                custAddress1=rs_C_Customer.getString("C_Address");				
            }
            String MF_NameSql="select MFId,MF_No,MF_Code,MF_Name from MF_Types MFT "
                    + " where MFId=?";
            System.out.println("MF_NameSql= "+MF_NameSql);
            PreparedStatement ps_MF_Name = con.connection.prepareStatement(MF_NameSql);
            ps_MF_Name.setString(1, MFId);
            ResultSet rs_MF_Name = ps_MF_Name.executeQuery();
            if (rs_MF_Name.next()) {
                MF_Name=rs_MF_Name.getString("MF_Name");				
            }            
            
            // Pagination is computed only once per object, on the first print call.
            if (pageBreaks == null) {
                initTextLines(g);
                // An empty receipt query means nothing to print, so the job ends before any
                // drawing.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                System.out.println("rowCount1-" + textLines.length);
                // Fixed page size of 17 rows used to place the breaks.
                int linesPerPage = 17;
                // Integer division truncates toward zero. For example, 1 row gives 0 breaks and
                // one page, and 18 rows gives 1 break at 17 and two pages.
                int numBreaks = (textLines.length - 1) / linesPerPage;
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // pageIndex is zero-based, so with no breaks only page 0 exists; header and footer
            // draw the same content whatever the index.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            header(g, pf);
            footer(g, pf);
        }catch(Exception ex){    
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }
    /**
     * Loads the thank-you text into Global_2; with several rows the last row's value wins.
     */
    private void privilege(){
        try{
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);  
            System.out.println("privilege " + InfineLib_2.sql);
            while (rs.next()) {
                Global_2.ThankYou = rs.getString("Thankyou");
            }
        }catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
    /**
     * The \G lookbehind splits the text into 28-character chunks, each drawn 7 points lower,
     * starting 3 above y; a 60-character text gives chunks of 28, 28 and 4 at y-3, y+4 and y+11.
     */
    private void drawString(Graphics g, String text, int x, int y) {
        y = y - 10;
        for (String line : text.split("(?<=\\G.{28})")) {
            y = y + 7;
            g.drawString(line, x, y);
        }
    }
    public void header(Graphics g, PageFormat pf){  
        try {          
            System.out.println("Global.Logopath1="+Global_2.Logopath);
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
            // Drawn before the translate below, so this position is measured from the page corner;
            // the width and height arguments scale the logo to 20 by 20.
            g.drawImage(img, 119, 10, 20, 20, null);              
            Graphics2D g2d = (Graphics2D) g;
            // Shifts the origin to the imageable area for every later call on this Graphics,
            // including those in footer.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            
            Global_2.GST = 1;
            g.setFont(new Font("Sans Serif",Font.BOLD,20));    
            g.setFont(new Font("Sans Serif",Font.BOLD,14));  
            InfineLib_2.drawCenteredString(ComName,375,28,g);
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            InfineLib_2.drawCenteredString(Add1+", "+Add2+", "+Pincode,449,48,g);
            InfineLib_2.drawCenteredString(PhOff+", "+Mobile,390,68,g);
            
            g.setFont(new Font("Sans Serif",Font.BOLD,10));   
            g.setFont(new Font("Sans Serif",Font.BOLD,11)); 
            Global_2.FormName="MF PAYMENT";
            // The second assignment wins, so "CASH" is what gets drawn as the subtitle under the
            // title.
            Global_2.FormName="CASH";
            InfineLib_2.drawCenteredString("MF PAYMENT",425,110,g);
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(),425,130,g);
            g.drawString("Payment No : "+ReceiptNo,15,60);
            g.drawString("Date :"+ReceiptDate,300,60);
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            g.drawString("Name :",15,71);
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            g.drawString(CustomerName,15,83);
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            g.drawString(custAddress1,15,93);  
            g.setFont(new Font("Arial", Font.BOLD, 11));    
            g.drawString("RegCode: "+MF_RegCode,15,108);
            g.setFont(new Font("Sans Serif",Font.PLAIN,8));            
            g.drawString("SL",20,132); 
            g.drawString("NO",20,142); 
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));            
            g.drawString("Description",90,134);
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));    
            g.drawString("Amount",314,134);
            
            // The receipt always shows one fixed line item numbered 1, with the narration on the
            // row below.
            g.drawString("1",20,165);                                 
            g.drawString(MF_Name,45,165);
            g.drawString("- Inst.No : "+MF_InstlmntNo,120,165);
            g.drawString(Narration,45,175);
            g.drawString(PaymentAmt,314,165);
            
            g.setFont(new Font("Arial", Font.BOLD, 10));       
            g.drawString("Total",45,208);
            g.drawString(PaymentAmt,314,208);

            g.drawLine(15,147,388,147);
            g.drawRoundRect(15, 117,370,95, 10, 10);
            g.drawLine(40,117,40,210);
            g.drawLine(270,117,270,210);
            g.drawLine(15,190,388,190);  
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }    
    /**
     * Only runs while textLines is null, so the row count is taken once.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
                // Replaces the shared connection with a new one, which later print calls then use.
                con.connection.close();
                con = new DbConn();
                // Scroll-insensitive mode is needed for last and beforeFirst; a forward-only
                // ResultSet would reject them.
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);                
                int rowSize = 0;
                rslt.last();
                // getRow after last gives the row count; an empty result gives 0, which makes
                // print return NO_SUCH_PAGE.
                rowSize = rslt.getRow();
                rslt.beforeFirst(); 
                int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);

            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    public void footer(Graphics g, PageFormat pf){
        try{
            // header has already translated the same Graphics to the imageable origin.
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));        
            g.drawString("Amount in words : ",16,220);            
            // A null amount becomes the text "null" and fails to parse, which leads to the error
            // dialog.
            String amt = df.format(Double.parseDouble(String.valueOf(PaymentAmt)));
            String str2 ="";
            numberToWord w = new numberToWord();	  
            // An amount of 1250.5 formats to "1250.50", giving rupees 1250 and paise 50, so the
            // "and ... Paise" clause is added; a rupee part above Integer.MAX_VALUE throws and
            // shows the dialog.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            String str1 = w.convert(rupees);
            str1=  str1+" Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);						
            // A zero paise part leaves str2 empty, so the text ends right after " Rupees ".
            if (paise != 0) {
                str2 = str2+" and";           
                str2 = str2+" "+w.convert(paise);
                str2=  str2+" Paise";
            }
            g.setFont(new Font("Sans Serif", Font.ITALIC, 10));
            InfineLib_2.drawString(g, str1+str2+" Only" , 105,220,310); 
            g.setFont(new Font("Sans Serif", Font.PLAIN, 10));        
            g.drawString("Received By",290,232); 
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));   
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }     
    }    
    public void Autoprint(){
        PrinterJob job = PrinterJob.getPrinterJob();
        // The receipt query is taken from the sales-details query global, so whoever calls this
        // must set that query first.
        Global_2.print_MF_Receipt=Global_2.print_Salesdetails;
        // The company id is placed directly in the SQL text of the header query.
        Global_2.print_head ="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode "
                +"from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID+"'";
        job.setPrintable(this);
        // printDialog returns false when the user cancels, and then nothing is printed.
        boolean ok = job.printDialog();
        if (ok) {
          try {	
            job.print();
          } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null,ex.getMessage());
          }
        }
    }
    public static void main(String[] args) {
        // Turns off bold fonts in the Swing Metal look so the print dialog uses plain text.
        UIManager.put("swing.boldMetal", Boolean.FALSE); 
        Global_2.ReceiptNo="101";
        MF_Pymnt_Prn_A6_Landscape_Final receipt = new MF_Pymnt_Prn_A6_Landscape_Final();
        receipt.Autoprint();
    }
}
