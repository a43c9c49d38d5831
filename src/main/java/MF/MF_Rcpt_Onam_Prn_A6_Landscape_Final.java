/*
 * Prints a one-item receipt for an Onam installment payment through the Java 2D printing API.
 * Autoprint stores the receipt query and the company-header query in shared Global_2 fields, then
 * shows the printer dialog and prints this object. Each print call reruns those queries and the
 * customer and scheme lookups into instance fields, then draws the page. The page count is worked
 * out once, from the receipt query's row count, and kept in pageBreaks and textLines. Any failure
 * shows a message dialog.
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
import java.time.Year;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class MF_Rcpt_Onam_Prn_A6_Landscape_Final implements Printable {
  SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
  SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
  /**
   * The pattern always gives two decimals, and footer relies on that when it splits on the dot, so
   * 1500 becomes "1500.00" and 1250.5 becomes "1250.50".
   */
  DecimalFormat df = new DecimalFormat("########0.00");
  /**
   * The constructor builds this from the InfineLib_2 connection settings, and initTextLines
   * replaces it with a new connection after closing the first one.
   */
  DbConn con ;
  private PrintService[] printService;
  private String text;
  int pageIndex;
  /**
   * Stays null until the first print call, then holds the row index where each page after the
   * first begins, so pagination is computed only once per object.
   */
  int[] pageBreaks;
  /**
   * Sized to the receipt query's row count. Only its length is read, and a length of zero makes
   * print report that no page exists.
   */
  String[] textLines;
  int rowCount=0;
  String ComName;
  String Add1;
  String Add2;
  String Add3;
  String Pincode;
  String Email;
  String PhOff;
  String Mobile;
  String Website;
  String GSTIN;
  String FSSAINo;
  String DLNo;
  String CSTNo;
  String State;
  String StateCode;


  String CustomerName="";
  String custAddress1="";
  String custAddress2="";
  String custPinCode="";
  String custMobile="";
  String custtelOffice="";
  String custGSTIN="";
  String custDLNo="";
  String custCSTNo="";
  String custState="";
  String custStateCode="";
  String MF_Name="";


  /**
   * Filled by print from the first row of each lookup. A field keeps its earlier value, or null,
   * when its query returns no row.
   */
  String  C_RegId,GroupUnder,C_RegDate,C_FirstName,C_MiddleName,C_LastName,
          DOB,age,Gender,MaritalStatus,C_Address,
          MF_ReceiptId,ReceiptNo,ReceiptDate,PaymentMode,Balance,
          MF_RegId,Userid,EditUserId,EditFlag,CompanyId,FinYearID,
          CurrentDate,Narration,MF_InstlmntNo,MF_RegCode,C_Code,MF_NO,NetAmount,CustomerId,PaymentAmt,MFId;

  String BankName =  "";
  String Branch ="";
  String AcNo ="";
  String IFSC ="";

  float disc_total = 0, disc = 0 ;
  float qty_total = 0, qty = 0 ;
  float total_total = 0, total = 0 ;
  float sgst_total = 0, sgst = 0 ;
  float cgst_total = 0, cgst = 0 ;
  float gross_total = 0, gross  = 0;
  float value_total = 0, value = 0;
  float SaleRate_total = 0,SaleRate=0;
  float GSTPer=0, GST=0,GST_Total=0;
  float gsttotal_total = 0.00f, gsttotal = 0.00f ;
  float taxable_value_total = 0, taxable_value = 0;
  float gst_total = 0, gst = 0  ;
 
  
  /**
   * The Global_2 connection settings are copied into InfineLib_2 before the DbConn is made, and
   * privilege() then runs its query on that connection.
   */
  public MF_Rcpt_Onam_Prn_A6_Landscape_Final(){
    
    InfineLib_2.DatabaseName = Global_2.DatabaseName;
    InfineLib_2.localhost = Global_2.localhost;
    InfineLib_2.DUName = Global_2.UName;
    InfineLib_2.DPwd = Global_2.UPwd;
    con = new DbConn();
    privilege();
    printService = PrinterJob.lookupPrintServices();
  }
  
  @Override
  public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException 
  { 
    pageIndex = pIndex; 
    Font font = new Font("Serif", Font.PLAIN, 10);    
    FontMetrics metrics = g.getFontMetrics(font);  
    metrics.getHeight(); 
    try
    {
        System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
        // Only the first row is read. If there is none, C_RegId and MFId stay null, and the
        // customer and scheme lookups below then bind null parameters.
        ResultSet rs_MF_Receipt= con.stmt.executeQuery(Global_2.print_MF_Receipt);
        if(rs_MF_Receipt.next())
        {
          ReceiptDate = rs_MF_Receipt.getString("RcptDate");
          System.out.println("RcptDate= "+ReceiptDate);
          ReceiptNo=rs_MF_Receipt.getString("Rcptno");
          MF_InstlmntNo=rs_MF_Receipt.getString("MF_InstlmntNo");
          MF_RegCode=rs_MF_Receipt.getString("MF_RegCode");
          C_RegId=rs_MF_Receipt.getString("C_RegId");
          PaymentAmt=rs_MF_Receipt.getString("RcptAmt");
          MFId=rs_MF_Receipt.getString("MFId");
          // A null narration becomes an empty string because Graphics.drawString throws on a null
          // string, and header draws this value unchecked.
          Narration=rs_MF_Receipt.getString("Narration") != null ? rs_MF_Receipt.getString("Narration") : "";

        }
        System.out.println("print_head "+Global_2.print_head);
        ResultSet rs_Header= con.stmt.executeQuery(Global_2.print_head);
           if(rs_Header.next())
           {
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
               // The label is stored together with the code, so header can print the field as it
               // is.
               StateCode="Code : "+rs_Header.getString("SCode");

          }
       
         // ISNULL turns a missing middle or last name into an empty part, so first name A with
         // only last name B reads "A,,B".
         String CustomerSql="select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,ISNULL(C.C_Address, '') as C_Address  from C_Customer C   "
          + " where C.C_RegId=?";

        
         System.out.println("CustomerSql= "+CustomerSql);
         PreparedStatement ps_C_Customer= con.connection.prepareStatement(CustomerSql);
         ps_C_Customer.setString(1, C_RegId);
         ResultSet rs_C_Customer= ps_C_Customer.executeQuery();
         if(rs_C_Customer.next())
         {
             CustomerName=rs_C_Customer.getString("CustomerName");
             custAddress1=rs_C_Customer.getString("C_Address");
         }
         String MF_NameSql="select MFId,MF_No,MF_Code,MF_Name from MF_Types MFT  where MFId=?";
         System.out.println("MF_NameSql= "+MF_NameSql);
      PreparedStatement ps_MF_Name = con.connection.prepareStatement(MF_NameSql);
      ps_MF_Name.setString(1, MFId);
      ResultSet rs_MF_Name = ps_MF_Name.executeQuery();
         if(rs_MF_Name.next())
          {
              
              MF_Name=rs_MF_Name.getString("MF_Name");
          }
        // Every call still reruns the queries above, but the page breaks are set on the first call
        // only.
        if (pageBreaks == null) 
          { 
            initTextLines(g); 
            if (textLines.length == 0) {
                return NO_SUCH_PAGE;
            }
            // determine total breaks needed 
            System.out.println("rowCount1-"+textLines.length);
            int linesPerPage = 17; 
            // Integer division gives one page per 17 rows, and Java truncates toward zero, so 1
            // row gives no breaks and one page. With 35 rows it gives (35-1)/17 = 2 breaks at 17
            // and 34, so pages 0 to 2.
            int numBreaks = (textLines.length-1)/linesPerPage; 
            pageBreaks = new int[numBreaks]; 
            for (int b=0; b<numBreaks; b++) 
            { 
                pageBreaks[b] = (b+1)*linesPerPage; 
            } 
         } 
        // With no breaks only page 0 exists, so a request for page 1 ends the job. Each page that
        // does exist is drawn with the same header and footer content.
        if (pageIndex > pageBreaks.length) 
        { 
            return NO_SUCH_PAGE; 
        } 
        
        // Order matters. Header translates the Graphics by the imageable origin, and footer
        // draws relative to it.
        header(g,pf);
        footer(g,pf);
       

    }

    catch(Exception ex)
     {
         // Returning NO_SUCH_PAGE after the dialog stops the printer job instead of printing a
         // partial page.
         JOptionPane.showMessageDialog(null,ex.getMessage());
         return NO_SUCH_PAGE;
     }
    return Printable.PAGE_EXISTS;
  }
    private void privilege() 
  {
    try
    {
      InfineLib_2.sql = "select Thankyou from privilege";
      ResultSet rs=con.stmt.executeQuery(InfineLib_2.sql);
      System.out.println("privilege "+InfineLib_2.sql);
      // If the table has several rows, the last row's Thankyou value is the one left in Global_2.
      while(rs.next())
      {
        Global_2.ThankYou=rs.getString("Thankyou");
      }
     
    }
    catch(Exception e)
    {
      JOptionPane.showMessageDialog(null,e.getMessage());
    }
  }
  private void drawString(Graphics g, String text, int x, int y) { 
        y-=10;
        for (String line : text.split("(?<=\\G.{28})")) 
        {
            y+=7;
            g.drawString(line, x, y);
        }
  }  
  /**
   * Draws the logo, company details, receipt number and date, customer, and a boxed table with a
   * single row. The logo is drawn before the translate, so its position is in raw page
   * coordinates, while everything after it is offset by the imageable origin.
   */
  public void header(Graphics g, PageFormat pf) {
    try {
        System.out.println("Global.Logopath1="+Global_2.Logopath);
        ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
        Image img = imgicon.getImage();
        img.getScaledInstance(10,40,10);
        img.getScaledInstance(20,20,Image.SCALE_AREA_AVERAGING);
        // The four-argument drawImage scales the logo to 20 by 20 while drawing it.
        g.drawImage(img, 119, 10, 20, 20, null);

        Font font = new Font("Serif", Font.PLAIN, 10);
        g.getFontMetrics(font);
        //User (0,0) is typically outside the imageable area, so we must 
        //translate by the X and Y values in the PageFormat to avoid clipping 
        Graphics2D g2d = (Graphics2D)g;    
        // The translation stays on this Graphics object, so the coordinates footer uses later are
        // also relative to the imageable origin.
        g2d.translate(pf.getImageableX(), pf.getImageableY()); 

        Global_2.GST=1;
        g.setFont(new Font("Sans Serif", Font.BOLD, 20));
        
        g.setFont(new Font("Sans Serif", Font.BOLD, 14));
        InfineLib_2.drawCenteredString(ComName, 375, 28, g);

        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        InfineLib_2.drawCenteredString(Add1 +", "+Add2+", "+Pincode, 449, 48, g);
        InfineLib_2.drawCenteredString(PhOff+", "+Mobile,390, 68, g);
        g.setFont(new Font("Sans Serif", Font.BOLD, 10));

        g.setFont(new Font("Sans Serif", Font.BOLD, 11));
        
        Global_2.FormName="Receipt";
        
        // This second assignment is the value that reaches the printed label below.
        Global_2.FormName="CASH";
         // The year comes from the system clock at print time, not from the receipt date.
         int currentYear = Year.now().getValue();  
        InfineLib_2.drawCenteredString("ONAM-"+currentYear+" RECEIPT", 425, 110, g);
        InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(),425,130, g);
        g.drawString("Receipt No : "+ReceiptNo,15, 60);
        g.drawString("Date :"+ReceiptDate,300, 60);

        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString("Name :",15, 71);
        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString(CustomerName,15, 83);
        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString(custAddress1,15, 93);
        g.setFont(new Font("Arial", Font.BOLD, 11));
        g.drawString("RegCode: "+MF_RegCode,15, 108);

        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        g.drawString("SL",  20,  132); 
        g.drawString("NO",  20,  142);
      
        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString("Description",   90,  134);
        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString("Amount",        314, 134);
        
        // The single item row sits between the header separator at 147 and the total separator at
        // 190. The narration goes on a second line under the scheme name.
        g.drawString("1", 20, 165);
        g.drawString(MF_Name, 45, 165);
        g.drawString("- Inst.No : "+MF_InstlmntNo, 120, 165);
        g.drawString(Narration,45,175);


        g.drawString(PaymentAmt,314,165);
                
        g.setFont(new Font("Arial", Font.BOLD, 10));
        g.drawString("Total", 45, 208);
        g.drawString(PaymentAmt, 314, 208);
       
        g.drawLine(15,147, 388, 147);

        // The box spans x 15 to 385 and y 117 to 212. The vertical lines at 40 and 270 split off
        // the serial and amount columns, and the total at y 208 falls inside the bottom band.
        g.drawRoundRect(15,117,370,95,10,10);
        g.drawLine(40,117,40,210);
        g.drawLine(270,117,270,210);
        g.drawLine(15,190, 388, 190);
        
     }
     catch(Exception ex)
     {
         JOptionPane.showMessageDialog(null,ex.getMessage());
     }
  }

  /**
   * Runs only while textLines is null. It closes the current connection and opens a new one, so
   * print calls after the first use the new con.
   */
  private void initTextLines(Graphics g) {

      try{
         if (textLines == null) 
         {
            System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
            con.connection.close();
            con = new DbConn();
            // A scroll-insensitive result set allows last() and getRow() to count the rows, and
            // beforeFirst() then rewinds it.
            Statement stmt= con.connection.createStatement(ResultSet. TYPE_SCROLL_INSENSITIVE, ResultSet. CONCUR_READ_ONLY);  
            ResultSet rslt= stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize = 0; 
	    rslt.last(); 
	    rowSize = rslt.getRow(); 
	    rslt.beforeFirst(); 
            // determine total lines needed 
            int numLines = rowSize; 
            textLines = new String[numLines]; 
            System.out.println("textLines-"+textLines);

         }

      }
      catch(Exception ex)
     {
         JOptionPane.showMessageDialog(null,ex.getMessage());
     }
  }

  
  /**
   * Writes the receipt amount in words below the box, plus the signature caption.
   */
  public void footer(Graphics g, PageFormat pf) {
     try
     {

        Font font = new Font("Serif", Font.PLAIN, 9);
        g.getFontMetrics(font);

        g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
        g.drawString("Amount in words : ",16,220);  
        // If the amount is null, String.valueOf gives "null" and parseDouble throws, and the catch
        // below reports that.
        String amt = df.format(Double.parseDouble(String.valueOf(PaymentAmt)));
        String str1 = "";
        String str2 = "";
        numberToWord w = new numberToWord();
        // For "1250.50" the part before the dot gives 1250 rupees and the part after it gives 50
        // paise. Paise are converted only when nonzero, so "1500.00" reads as the rupee words
        // followed by " Only".
        int rupees = Integer.parseInt(amt.split("\\.")[0]);
        str1 = w.convert(rupees);
        str1 = str1+ " Rupees ";
        int paise = Integer.parseInt(amt.split("\\.")[1]);
        if(paise !=0)
        {
            str2=str2+" and";
            str2 = w.convert(paise);
            str2 = str2+ " Paise";
        }
        g.setFont(new Font("Sans Serif", Font.ITALIC, 8));
        InfineLib_2.drawString(g,str1 +str2+ " Only" ,105,220,310);
        g.setFont(new Font("Sans Serif", Font.PLAIN, 10));
        g.drawString("Received By",290,232);
        g.setFont(new Font("Sans Serif", Font.BOLD, 8));
       

    }

    catch(Exception ex)
     {
         JOptionPane.showMessageDialog(null,ex.getMessage());
     }
  }

  /**
   * The query globals must be set before job.print, because every print callback reads them. If
   * the dialog is cancelled, nothing is queried or printed.
   */
  public void Autoprint() {		
       
        java.awt.print.PrinterJob job = java.awt.print.PrinterJob.getPrinterJob();
        // The receipt query reuses whatever SQL is already stored in print_Salesdetails.
        Global_2.print_MF_Receipt=Global_2.print_Salesdetails;
        // The company id is joined into the SQL text rather than bound as a parameter.
        Global_2.print_head="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C "
                         +"left join State S ON S.StateId=C.StateId "
                         +"where CompanyId='"+Global_2.COM_ID+"'";
        job.setPrintable(this);
        boolean ok = job.printDialog(); 
        if (ok) {
            try {
                
                job.print(); 
            } catch (PrinterException ex) {
           
                JOptionPane.showMessageDialog(null,ex.getMessage()); 
            }
        }    
        
    }  
public static void main(String args[])
 {
    // Switches off bold fonts in the Metal look and feel before the print dialog is created.
    UIManager.put("swing.boldMetal", Boolean.FALSE);
    Global_2.ReceiptNo= "101";
    MF_Rcpt_Onam_Prn_A6_Landscape_Final receipt = new MF_Rcpt_Onam_Prn_A6_Landscape_Final();
    receipt.Autoprint();
   
  }
  
}
