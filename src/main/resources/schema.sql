-- The finance database: SQL Server DDL for the tables and views that the program reads and writes.
-- The ledger shows a loan receipt's interest as charged and paid (Dr and Cr), so it leaves the loan
-- balance as it is. Dates that the code reads as text are kept as dd/MM/yyyy text (C_Reg.RegDate and the gold-loan
-- LoanDate as dd-MM-yyyy), amounts as DECIMAL(18,2).

CREATE TABLE State (
    StateId INT PRIMARY KEY,
    SName VARCHAR(50) NOT NULL DEFAULT '',
    SCode VARCHAR(10) NOT NULL DEFAULT ''
);

CREATE TABLE company (
    CompanyId INT PRIMARY KEY,
    ComName VARCHAR(100) NOT NULL DEFAULT '',
    Add1 VARCHAR(100) NOT NULL DEFAULT '',
    Add2 VARCHAR(100) NOT NULL DEFAULT '',
    Add3 VARCHAR(100) NOT NULL DEFAULT '',
    Pincode VARCHAR(10) NOT NULL DEFAULT '',
    Email VARCHAR(100) NOT NULL DEFAULT '',
    PhOff VARCHAR(20) NOT NULL DEFAULT '',
    Mobile VARCHAR(20) NOT NULL DEFAULT '',
    PhRes VARCHAR(20) NOT NULL DEFAULT '',
    Website VARCHAR(100) NOT NULL DEFAULT '',
    GSTIN VARCHAR(20) NOT NULL DEFAULT '',
    DLNo VARCHAR(20) NOT NULL DEFAULT '',
    CSTNo VARCHAR(20) NOT NULL DEFAULT '',
    FSSAINo VARCHAR(20) NOT NULL DEFAULT '',
    LogoPath VARCHAR(200) NOT NULL DEFAULT '',
    StateId INT
);

CREATE TABLE Bank (
    BankId INT IDENTITY(1,1) PRIMARY KEY,
    BankName VARCHAR(100) NOT NULL DEFAULT '',
    Branch VARCHAR(100) NOT NULL DEFAULT '',
    AcNo VARCHAR(30) NOT NULL DEFAULT '',
    IFSC VARCHAR(20) NOT NULL DEFAULT '',
    DefaultBnk CHAR(1) NOT NULL DEFAULT '0',
    CompanyId INT
);

CREATE TABLE privilege (
    Id INT IDENTITY(1,1) PRIMARY KEY,
    Thankyou VARCHAR(200) NOT NULL DEFAULT ''
);

CREATE TABLE Formtype (
    FormID INT PRIMARY KEY,
    FormName VARCHAR(50) NOT NULL DEFAULT ''
);

CREATE TABLE Settings (
    id INT IDENTITY(1,1) PRIMARY KEY,
    FormType INT NOT NULL,
    PageSize INT NOT NULL DEFAULT 0,
    Copies INT NOT NULL DEFAULT 1,
    Bank INT NOT NULL DEFAULT 0,
    Terms INT NOT NULL DEFAULT 0,
    Declaration INT NOT NULL DEFAULT 0,
    Logo INT NOT NULL DEFAULT 0,
    LogoPath VARCHAR(200) NOT NULL DEFAULT '',
    Emblem INT NOT NULL DEFAULT 0,
    FinYearID INT,
    CompanyId INT
);

CREATE TABLE C_Customer (
    C_RegId INT IDENTITY(1,1) PRIMARY KEY,
    C_Code VARCHAR(20) NOT NULL DEFAULT '',
    C_FirstName VARCHAR(50) NOT NULL DEFAULT '',
    C_MiddleName VARCHAR(50) NOT NULL DEFAULT '',
    C_LastName VARCHAR(50) NOT NULL DEFAULT '',
    C_RegDate VARCHAR(10) NOT NULL DEFAULT '',
    C_Address VARCHAR(200) NOT NULL DEFAULT '',
    NomineeName VARCHAR(100) NOT NULL DEFAULT '',
    N_Add VARCHAR(200) NOT NULL DEFAULT '',
    ContactNo VARCHAR(20) NOT NULL DEFAULT '',
    C_ContactNo VARCHAR(20) NOT NULL DEFAULT '',
    CompanyId INT,
    FinYearID INT
);

CREATE VIEW Customer AS
SELECT C_RegId AS CustomerId, C_FirstName + ' ' + C_MiddleName + ' ' + C_LastName AS CustomerName
FROM C_Customer;

CREATE TABLE C_Agent (
    AgentID INT IDENTITY(1,1) PRIMARY KEY,
    AgentCode VARCHAR(20) NOT NULL DEFAULT '',
    AgentName VARCHAR(100) NOT NULL DEFAULT '',
    Address1 VARCHAR(100) NOT NULL DEFAULT '',
    Address2 VARCHAR(100) NOT NULL DEFAULT '',
    Address3 VARCHAR(100) NOT NULL DEFAULT '',
    Address4 VARCHAR(100) NOT NULL DEFAULT '',
    PinCode VARCHAR(10) NOT NULL DEFAULT '',
    Sex VARCHAR(10) NOT NULL DEFAULT '',
    PhoneNo VARCHAR(20) NOT NULL DEFAULT '',
    MobileNo VARCHAR(20) NOT NULL DEFAULT '',
    Email VARCHAR(100) NOT NULL DEFAULT '',
    CollectionArea VARCHAR(100) NOT NULL DEFAULT '',
    Remarks VARCHAR(200) NOT NULL DEFAULT '',
    UserId INT,
    EditUserId INT,
    CompanyId INT,
    FinYearID INT,
    CurrentDate DATETIME
);

CREATE TABLE C_Master (
    ChId INT IDENTITY(1,1) PRIMARY KEY,
    ChNo INT,
    ChDate VARCHAR(10) NOT NULL DEFAULT '',
    ChChittyNam VARCHAR(100) NOT NULL DEFAULT '',
    ChCode VARCHAR(20) NOT NULL DEFAULT '',
    ChDiv INT NOT NULL DEFAULT 1,
    ChTotalNos INT NOT NULL DEFAULT 0,
    ChSalaAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChStartgDate VARCHAR(10) NOT NULL DEFAULT '',
    ChEndgDat VARCHAR(10) NOT NULL DEFAULT '',
    ChIstlmntAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChFirstIstlmnt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChTotalIstlmnt INT NOT NULL DEFAULT 0,
    ChIntrst DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChMiniBidRt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChMaxBidRt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChComsn DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChComsnAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChCanvsngComsn DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChCanComsnAmnt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChBookChrge DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChDrwnPendgMax INT NOT NULL DEFAULT 0,
    CompanyId INT,
    FinYearID INT
);

CREATE TABLE C_Reg (
    RegId INT IDENTITY(1,1) PRIMARY KEY,
    RegNo INT,
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    RegCustId INT,
    RegDate VARCHAR(10) NOT NULL DEFAULT '',
    RegChittyId INT NOT NULL,
    SubRegId INT NOT NULL DEFAULT 0,
    SubRegCode INT NOT NULL DEFAULT 0,
    RegNomName VARCHAR(100) NOT NULL DEFAULT '',
    RegReltn VARCHAR(50) NOT NULL DEFAULT '',
    RegNomAdd1 VARCHAR(200) NOT NULL DEFAULT '',
    RegNomAdd2 VARCHAR(200) NOT NULL DEFAULT '',
    RegLastPaidAmt VARCHAR(20) NOT NULL DEFAULT '',
    RegLastInstAmt VARCHAR(20) NOT NULL DEFAULT '',
    RegClctnAgentId INT,
    DailyClctn CHAR(1) NOT NULL DEFAULT '0',
    UserId INT,
    EditUserId INT,
    CompanyId INT,
    FinYearID INT
);

CREATE TABLE C_ImportDaily (
    Id INT IDENTITY(1,1) PRIMARY KEY,
    CusRegId INT,
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    ChId INT,
    Code VARCHAR(20) NOT NULL DEFAULT '',
    Flag CHAR(1) NOT NULL DEFAULT 'Y'
);

CREATE TABLE C_Rcpt (
    RcptNo INT PRIMARY KEY,
    RcptDate VARCHAR(10) NOT NULL DEFAULT '',
    companyid INT
);

CREATE TABLE C_setDivident (
    DvdntId INT PRIMARY KEY,
    ChittyId INT,
    AuctionDvdnt DECIMAL(18,2) NOT NULL DEFAULT 0,
    AuctnDate VARCHAR(10) NOT NULL DEFAULT '',
    InstlNo INT NOT NULL DEFAULT 0
);

CREATE TABLE C_Rcpt_Details (
    Id INT IDENTITY(1,1) PRIMARY KEY,
    RcptNo INT,
    SlNo INT,
    DvdntId INT,
    RegId INT,
    ChittyId INT,
    Bonus DECIMAL(18,2) NOT NULL DEFAULT 0,
    Latefee DECIMAL(18,2) NOT NULL DEFAULT 0,
    TaxPer DECIMAL(18,2) NOT NULL DEFAULT 0,
    TaxAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    Total DECIMAL(18,2) NOT NULL DEFAULT 0,
    PaidorNot CHAR(1) NOT NULL DEFAULT '1'
);

CREATE TABLE Ch_PaymentWindow (
    PaymentId INT IDENTITY(1,1) PRIMARY KEY,
    PaymentNo INT,
    PaymentDate VARCHAR(10) NOT NULL DEFAULT '',
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    ChCode VARCHAR(20) NOT NULL DEFAULT '',
    ChChittyNam VARCHAR(100) NOT NULL DEFAULT '',
    CustCode VARCHAR(20) NOT NULL DEFAULT '',
    CustomerName VARCHAR(150) NOT NULL DEFAULT '',
    AuctionNo INT,
    AuctionAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ChComsnAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    totalAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE L_LoanScheme (
    LoanSchemeId INT IDENTITY(1,1) PRIMARY KEY,
    SchemeCode VARCHAR(20) NOT NULL DEFAULT '',
    SchemeDate VARCHAR(10) NOT NULL DEFAULT '',
    SchemeName VARCHAR(100) NOT NULL DEFAULT '',
    MinDays INT NOT NULL DEFAULT 0,
    MinLoanAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    MaxLoanAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE L_LoanSchemeInterestSlab (
    SlabId INT IDENTITY(1,1) PRIMARY KEY,
    SchemeCode VARCHAR(20) NOT NULL DEFAULT '',
    FromDays INT NOT NULL,
    ToDays INT NOT NULL,
    Interest DECIMAL(18,2) NOT NULL DEFAULT 0
);

CREATE TABLE L_LoanReg (
    LoanId INT IDENTITY(1,1) PRIMARY KEY,
    LoanNo VARCHAR(30) NOT NULL DEFAULT '',
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    LoanDate VARCHAR(10) NOT NULL DEFAULT '',
    CustomerId INT,
    LoanSchemeId INT,
    PymntAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    LoanInterest DECIMAL(18,2) NOT NULL DEFAULT 0,
    LoanStatus VARCHAR(1) NOT NULL DEFAULT '0',
    CompanyId INT,
    FinYearID INT
);

CREATE TABLE L_Loan_Receipt (
    ReceiptId INT IDENTITY(1,1) PRIMARY KEY,
    LoanId INT,
    ReceiptNo INT,
    LoanNo VARCHAR(30) NOT NULL DEFAULT '',
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    ReceiptDate VARCHAR(10) NOT NULL DEFAULT '',
    SchemeName VARCHAR(100) NOT NULL DEFAULT '',
    PrincipleAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    InterestAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    PaymentMode INT NOT NULL DEFAULT 0,
    PaymentAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    PreviousBlnce DECIMAL(18,2) NOT NULL DEFAULT 0,
    Balance DECIMAL(18,2) NOT NULL DEFAULT 0,
    Closed INT NOT NULL DEFAULT 0,
    Userid INT,
    EditUserId INT,
    EditFlag INT,
    CompanyId INT,
    FinYearID INT,
    CurrentDate DATETIME
);

CREATE TABLE L_LoanStationery (
    StationeryId INT IDENTITY(1,1) PRIMARY KEY,
    StationeryNo INT,
    StationeryDate VARCHAR(10) NOT NULL DEFAULT '',
    LoanNo VARCHAR(30) NOT NULL DEFAULT '',
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    CustomerCode VARCHAR(20) NOT NULL DEFAULT '',
    CustomerName VARCHAR(150) NOT NULL DEFAULT '',
    SchemeCode VARCHAR(20) NOT NULL DEFAULT '',
    SchemeName VARCHAR(100) NOT NULL DEFAULT '',
    StationeryCharge DECIMAL(18,2) NOT NULL DEFAULT 0,
    Narration VARCHAR(200) NOT NULL DEFAULT '',
    AdvanceInterest DECIMAL(18,2) NOT NULL DEFAULT 0,
    TotalInterest DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE MF_Types (
    MFId INT PRIMARY KEY,
    MF_No INT,
    MF_Code VARCHAR(20) NOT NULL DEFAULT '',
    MF_Name VARCHAR(100) NOT NULL DEFAULT ''
);

CREATE TABLE MF_Reg (
    MF_RegId INT PRIMARY KEY,
    MF_RegCode VARCHAR(20) NOT NULL DEFAULT '',
    CustomerId INT,
    MFId INT
);

CREATE TABLE MF_Receipt (
    MF_ReceiptId INT IDENTITY(1,1) PRIMARY KEY,
    ReceiptNo INT,
    PaymentAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    ReceiptDate VARCHAR(10) NOT NULL DEFAULT '',
    MF_RegId INT,
    MF_InstlmntNo INT,
    Companyid INT,
    FinYearId INT
);

-- SB accounts: the scheme is kept on the account; deposits, withdrawals and the accounts take their
-- ids from one sequence, so that a later movement has a higher transaction id.
CREATE SEQUENCE SB_TxnSeq START WITH 1;

CREATE TABLE SB_SchemeInterestSlab (
    SlabId INT IDENTITY(1,1) PRIMARY KEY,
    SchemeCode VARCHAR(20) NOT NULL DEFAULT '',
    FromDate VARCHAR(10),
    ToDate VARCHAR(10),
    Interest DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE SB_Reg (
    SB_RegId INT NOT NULL DEFAULT (NEXT VALUE FOR SB_TxnSeq) PRIMARY KEY,
    SB_RegNo VARCHAR(30) NOT NULL DEFAULT '',
    SB_RegDate VARCHAR(10) NOT NULL DEFAULT '',
    CustomerId INT,
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    SchemeCode VARCHAR(20) NOT NULL DEFAULT '',
    SchemeName VARCHAR(100) NOT NULL DEFAULT '',
    SB_Amt DECIMAL(18,2) NOT NULL DEFAULT 0,
    SB_Status INT NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE SB_Deposit (
    DepositId INT NOT NULL DEFAULT (NEXT VALUE FOR SB_TxnSeq) PRIMARY KEY,
    DepositNo INT,
    DepositDate VARCHAR(10) NOT NULL DEFAULT '',
    SB_RegId INT,
    DepositAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    BalAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE SB_Withdraw (
    WithdrawId INT NOT NULL DEFAULT (NEXT VALUE FOR SB_TxnSeq) PRIMARY KEY,
    WithdrawNo VARCHAR(20) NOT NULL DEFAULT '',
    WithdrawDate VARCHAR(10) NOT NULL DEFAULT '',
    SB_RegId INT,
    Amount DECIMAL(18,2) NOT NULL DEFAULT 0,
    Intrstfrom VARCHAR(10) NOT NULL DEFAULT '',
    Intrstto VARCHAR(10) NOT NULL DEFAULT '',
    IntrstAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    WithDrawAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    BalAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE FD_Reg (
    FD_RegId INT IDENTITY(1,1) PRIMARY KEY,
    FD_RegNo VARCHAR(30) NOT NULL DEFAULT '',
    FD_RegDate VARCHAR(10) NOT NULL DEFAULT '',
    CustomerId INT,
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    SchemeCode VARCHAR(20) NOT NULL DEFAULT '',
    SchemeName VARCHAR(100) NOT NULL DEFAULT '',
    FD_Amt DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE FD_Withdraw (
    WithdrawId INT IDENTITY(1,1) PRIMARY KEY,
    WithdrawNo VARCHAR(20) NOT NULL DEFAULT '',
    WithdrawDate VARCHAR(10) NOT NULL DEFAULT '',
    FD_RegId INT,
    Amount DECIMAL(18,2) NOT NULL DEFAULT 0,
    Intrstfrom VARCHAR(10) NOT NULL DEFAULT '',
    Intrstto VARCHAR(10) NOT NULL DEFAULT '',
    IntrstAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    WithDrawAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    BalAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

CREATE TABLE FD_ClosureReceipt (
    ClosureId INT IDENTITY(1,1) PRIMARY KEY,
    ReceiptNo INT,
    WithdrawNo VARCHAR(20) NOT NULL DEFAULT '',
    ReceiptDate VARCHAR(10) NOT NULL DEFAULT '',
    CustRegNo VARCHAR(30) NOT NULL DEFAULT '',
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    SchemeName VARCHAR(100) NOT NULL DEFAULT '',
    CustName VARCHAR(150) NOT NULL DEFAULT '',
    CustCode VARCHAR(20) NOT NULL DEFAULT '',
    Balance DECIMAL(18,2) NOT NULL DEFAULT 0,
    CompanyId INT
);

-- Gold-loan vouchers (money given) and receipts (money received).
CREATE TABLE GL_Transaction (
    TxnId INT IDENTITY(1,1) PRIMARY KEY,
    Type VARCHAR(20) NOT NULL DEFAULT '',
    ReceiptNo INT,
    LoanNo VARCHAR(30) NOT NULL DEFAULT '',
    RegCode VARCHAR(20) NOT NULL DEFAULT '',
    Customer VARCHAR(150) NOT NULL DEFAULT '',
    LoanDate VARCHAR(10) NOT NULL DEFAULT '',
    Weight DECIMAL(18,3) NOT NULL DEFAULT 0,
    RateGrms DECIMAL(18,2) NOT NULL DEFAULT 0,
    Given DECIMAL(18,2) NOT NULL DEFAULT 0,
    Received DECIMAL(18,2) NOT NULL DEFAULT 0,
    PaidPrincipal DECIMAL(18,2) NOT NULL DEFAULT 0,
    InterestAmt DECIMAL(18,2) NOT NULL DEFAULT 0,
    Insurance DECIMAL(18,2) NOT NULL DEFAULT 0,
    Stationary DECIMAL(18,2) NOT NULL DEFAULT 0,
    IntrstFrom VARCHAR(10) NOT NULL DEFAULT '',
    IntrstTo VARCHAR(10) NOT NULL DEFAULT ''
);

CREATE VIEW vw_LoanRegistration AS
SELECT lr.LoanId, lr.LoanNo, lr.RegCode, c.C_Code AS CustCode,
       c.C_FirstName + ' ' + c.C_MiddleName + ' ' + c.C_LastName AS CustomerName, lr.CustomerId,
       lr.LoanDate, s.SchemeCode, s.SchemeName, lr.PymntAmt, lr.LoanInterest, lr.LoanStatus, lr.CompanyId
FROM L_LoanReg lr
LEFT JOIN C_Customer c ON c.C_RegId = lr.CustomerId
LEFT JOIN L_LoanScheme s ON s.LoanSchemeId = lr.LoanSchemeId;

CREATE VIEW vw_Loan_Receipt_Details AS
SELECT r.ReceiptId, r.ReceiptNo, r.ReceiptDate, r.LoanId, r.LoanNo, r.RegCode, s.SchemeCode, r.SchemeName,
       c.C_Code AS CustomerCode, c.C_FirstName + ' ' + c.C_MiddleName + ' ' + c.C_LastName AS CustomerName,
       r.PreviousBlnce AS LoanAmount, r.PrincipleAmt, r.InterestAmt, r.PaymentAmt, r.Balance, r.PaymentMode,
       CASE WHEN r.Closed = 1 THEN 'Closed' ELSE 'Open' END AS Status, lr.LoanDate, r.CompanyId
FROM L_Loan_Receipt r
LEFT JOIN L_LoanReg lr ON lr.LoanId = r.LoanId
LEFT JOIN C_Customer c ON c.C_RegId = lr.CustomerId
LEFT JOIN L_LoanScheme s ON s.LoanSchemeId = lr.LoanSchemeId;

CREATE VIEW vw_SB_Registration AS
SELECT sb.SB_RegId, sb.SB_RegNo, sb.SB_RegDate, sb.SB_Amt, c.C_Code AS CustCode,
       c.C_FirstName + ' ' + c.C_MiddleName + ' ' + c.C_LastName AS CustomerName,
       sb.SchemeCode, sb.SchemeName, sb.RegCode, sb.CompanyId
FROM SB_Reg sb
LEFT JOIN C_Customer c ON c.C_RegId = sb.CustomerId;

CREATE VIEW vw_SB_Deposit_Report AS
SELECT d.DepositId, d.DepositNo, d.DepositDate, r.SB_RegNo AS Cust_RegNo, r.RegCode, r.SchemeCode, r.SchemeName,
       r.CustomerName, r.CustCode, d.DepositAmt, d.BalAmt, d.DepositAmt AS Amount, d.CompanyId
FROM SB_Deposit d
JOIN vw_SB_Registration r ON r.SB_RegId = d.SB_RegId;

CREATE VIEW vw_SB_Withdraw_Report AS
SELECT w.WithdrawId, w.WithdrawNo, w.WithdrawDate, r.SB_RegNo AS Cust_RegNo, r.RegCode, r.SchemeCode, r.SchemeName,
       r.CustomerName, r.CustCode, w.Amount, w.Intrstfrom, w.Intrstto, w.IntrstAmt, w.BalAmt, w.WithDrawAmt, w.CompanyId
FROM SB_Withdraw w
JOIN vw_SB_Registration r ON r.SB_RegId = w.SB_RegId;

CREATE VIEW vw_SB_Transaction AS
SELECT SB_RegId AS TxnId, SB_RegDate AS TxnDate, SB_RegNo AS Cust_RegNo, SB_Amt AS DepositAmt,
       CAST(0 AS DECIMAL(18,2)) AS WithdrawAmt, CAST(0 AS DECIMAL(18,2)) AS IntrstAmt, SB_Amt AS BalAmt, CompanyId
FROM SB_Reg
UNION ALL
SELECT DepositId, DepositDate, Cust_RegNo, DepositAmt, 0.00, 0.00, BalAmt, CompanyId FROM vw_SB_Deposit_Report
UNION ALL
SELECT WithdrawId, WithdrawDate, Cust_RegNo, 0.00, WithDrawAmt, IntrstAmt, BalAmt, CompanyId FROM vw_SB_Withdraw_Report;

CREATE VIEW vw_FD_Registration AS
SELECT f.FD_RegId, f.FD_RegNo, f.FD_RegDate, f.RegCode, c.C_FirstName + ' ' + c.C_MiddleName + ' ' + c.C_LastName AS CustomerName,
       c.C_Code AS CustCode, f.SchemeCode, f.SchemeName, f.FD_Amt, f.CompanyId
FROM FD_Reg f
LEFT JOIN C_Customer c ON c.C_RegId = f.CustomerId;

CREATE VIEW vw_FD_Withdraw_Report AS
SELECT w.WithdrawId, w.WithdrawNo, w.WithdrawDate, r.FD_RegNo AS Cust_RegNo, r.RegCode, r.SchemeCode, r.SchemeName,
       r.CustomerName, r.CustCode, w.Amount, w.Intrstfrom, w.Intrstto, w.IntrstAmt, w.BalAmt, w.WithDrawAmt, w.CompanyId
FROM FD_Withdraw w
JOIN vw_FD_Registration r ON r.FD_RegId = w.FD_RegId;

CREATE VIEW vw_Combined_SB_FD_Loan_Ledger AS
SELECT SB_RegNo AS VNo, SB_RegDate AS V_Date, SB_RegNo AS Cust_RegNo, CustomerName, RegCode,
       CAST(0 AS DECIMAL(18,2)) AS Dr, SB_Amt AS Cr, 'SB' AS VoucherType, CompanyId
FROM vw_SB_Registration
UNION ALL
SELECT CAST(DepositNo AS VARCHAR(20)), DepositDate, Cust_RegNo, CustomerName, RegCode, 0.00, DepositAmt, 'SB Deposit', CompanyId
FROM vw_SB_Deposit_Report
UNION ALL
SELECT WithdrawNo, WithdrawDate, Cust_RegNo, CustomerName, RegCode, WithDrawAmt, 0.00, 'SB Withdrawal', CompanyId
FROM vw_SB_Withdraw_Report
UNION ALL
SELECT WithdrawNo, WithdrawDate, Cust_RegNo, CustomerName, RegCode, 0.00, IntrstAmt, 'SB Interest', CompanyId
FROM vw_SB_Withdraw_Report WHERE IntrstAmt > 0
UNION ALL
SELECT FD_RegNo, FD_RegDate, FD_RegNo, CustomerName, RegCode, 0.00, FD_Amt, 'FD', CompanyId
FROM vw_FD_Registration
UNION ALL
SELECT WithdrawNo, WithdrawDate, Cust_RegNo, CustomerName, RegCode, 0.00, IntrstAmt, 'FD Interest', CompanyId
FROM vw_FD_Withdraw_Report WHERE IntrstAmt > 0
UNION ALL
SELECT WithdrawNo, WithdrawDate, Cust_RegNo, CustomerName, RegCode, WithDrawAmt, 0.00, 'FD', CompanyId
FROM vw_FD_Withdraw_Report
UNION ALL
SELECT LoanNo, LoanDate, LoanNo, CustomerName, RegCode, PymntAmt, 0.00, 'Loan', CompanyId
FROM vw_LoanRegistration
UNION ALL
SELECT CAST(ReceiptNo AS VARCHAR(20)), ReceiptDate, LoanNo, CustomerName, RegCode, 0.00, PrincipleAmt, 'Loan', CompanyId
FROM vw_Loan_Receipt_Details
UNION ALL
SELECT CAST(ReceiptNo AS VARCHAR(20)), ReceiptDate, LoanNo, CustomerName, RegCode, InterestAmt, InterestAmt, 'Loan Interest', CompanyId
FROM vw_Loan_Receipt_Details WHERE InterestAmt > 0;

CREATE VIEW vw_Goldloan_Intrst_Reports_view AS
SELECT LoanDate, LoanNo, RegCode, Customer, ReceiptNo, Weight, RateGrms, Given, Received, PaidPrincipal,
       InterestAmt, Insurance, Stationary, IntrstFrom, IntrstTo, Type
FROM GL_Transaction;

CREATE VIEW VW_Inventory_Ledger AS
SELECT c.CustomerId, l.CustomerName, l.V_Date, l.Dr AS dr, l.Cr AS cr, l.VoucherType AS Voucher, l.VNo, l.VoucherType AS GroupName
FROM vw_Combined_SB_FD_Loan_Ledger l
JOIN Customer c ON c.CustomerName = l.CustomerName;
