package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;
import java.util.Date;

/**
 * Top-level lookup response with one section per kind of security. Nothing here ensures that only
 * one section is set, so any of them may be null.
 */
public class SymbolLookupView implements Serializable
{

    /**
     * "error" attribute : This will be empty if it is not an error response
     * <br />(Optional)
     * 
     */
    private String error;
    /**
     * "schemaType" attribute : The schemaType will be Blank if there is an error
     * <br />(Optional)
     * 
     */
    private String schemaType;
    /**
     * "requestTimestamp" attribute : This will be the current system date and time
     * 
     */
    private Date requestTimestamp;
    /**
     * "symbolLookupOutput" element :  
     * 
     */
    private SymbolLookupOutput symbolLookupOutput;
    /**
     * "stocks" element :  
     * 
     */
    private Stocks stocks;
    /**
     * "stocksOptions" element :  
     * 
     */
    private StocksOptions stocksOptions;
    /**
     * "ETFs" element :  
     * 
     */
    private ETFs ETFs;
    /**
     * "ETFsOptions" element :  
     * 
     */
    private ETFsOptions ETFsOptions;
    /**
     * "indexFunds" element :  
     * 
     */
    private IndexFunds indexFunds;
    /**
     * "mutualFunds" element :  
     * 
     */
    private MutualFunds mutualFunds;

    /**
     * @return
     *     The error
     */
    public String getError() {
        return error;
    }

    /**
     * @return
     *     The schemaType
     */
    public String getSchemaType() {
        return schemaType;
    }

    /**
     * @return
     *     The requestTimestamp
     */
    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    /**
     * @return
     *     The symbolLookupOutput
     */
    public SymbolLookupOutput getSymbolLookupOutput() {
        return symbolLookupOutput;
    }

    /**
     * @return
     *     The stocks
     */
    public Stocks getStocks() {
        return stocks;
    }

    /**
     * @return
     *     The stocksOptions
     */
    public StocksOptions getStocksOptions() {
        return stocksOptions;
    }

    /**
     * @return
     *     The ETFs
     */
    public ETFs getETFs() {
        // The JavaBeans property name stays ETFs because its first two letters are capitals.
        return ETFs;
    }

    /**
     * @return
     *     The ETFsOptions
     */
    public ETFsOptions getETFsOptions() {
        return ETFsOptions;
    }

    /**
     * @return
     *     The indexFunds
     */
    public IndexFunds getIndexFunds() {
        return indexFunds;
    }

    /**
     * @return
     *     The mutualFunds
     */
    public MutualFunds getMutualFunds() {
        return mutualFunds;
    }

    /**
     * @param error
     *     The error This will be empty if it is not an error response
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @param schemaType
     *     The schemaType The schemaType will be Blank if there is an error
     */
    public void setSchemaType(String schemaType) {
        // Stored as given. A blank schemaType is documented for errors, but setError does not
        // clear it.
        this.schemaType = schemaType;
    }

    /**
     * @param requestTimestamp
     *     The requestTimestamp This will be the current system date and time
     */
    public void setRequestTimestamp(Date requestTimestamp) {
        // The Date is kept by reference, so later changes to the passed object show up here.
        this.requestTimestamp = requestTimestamp;
    }

    /**
     * @param symbolLookupOutput
     *     The symbolLookupOutput
     */
    public void setSymbolLookupOutput(SymbolLookupOutput symbolLookupOutput) {
        this.symbolLookupOutput = symbolLookupOutput;
    }

    /**
     * @param stocks
     *     The stocks
     */
    public void setStocks(Stocks stocks) {
        this.stocks = stocks;
    }

    /**
     * @param stocksOptions
     *     The stocksOptions
     */
    public void setStocksOptions(StocksOptions stocksOptions) {
        this.stocksOptions = stocksOptions;
    }

    /**
     * @param ETFs
     *     The ETFs
     */
    public void setETFs(ETFs ETFs) {
        // The parameter ETFs shadows the field of the same name, so "this." is required. Without
        // it the parameter would be assigned to itself and the field would stay unchanged.
        this.ETFs = ETFs;
    }

    /**
     * @param ETFsOptions
     *     The ETFsOptions
     */
    public void setETFsOptions(ETFsOptions ETFsOptions) {
        // As in setETFs, the parameter shadows the field, so "this." is required.
        this.ETFsOptions = ETFsOptions;
    }

    /**
     * @param indexFunds
     *     The indexFunds
     */
    public void setIndexFunds(IndexFunds indexFunds) {
        this.indexFunds = indexFunds;
    }

    /**
     * @param mutualFunds
     *     The mutualFunds
     */
    public void setMutualFunds(MutualFunds mutualFunds) {
        this.mutualFunds = mutualFunds;
    }

}
