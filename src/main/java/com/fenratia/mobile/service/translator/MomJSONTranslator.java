/*
 * Builds a single Gson instance in the constructor and uses it for object-to-JSON and
 * JSON-to-class conversion. The instance gets type adapters for dates, calendars and many service
 * value types, two exclusion strategies, upper-camel field naming and null output. The two
 * streaming deserialize overloads skip Gson and hand their input straight to the supplied
 * deserializer. The remaining getters return a fixed URL segment, a fixed content type and the
 * shared Gson instance. Nothing changes after construction, so every call sees the same
 * configuration.
 */
package com.fenratia.mobile.service.translator;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenratia.mobile.service.serialization.AnnotationExclusionStrategy;
import com.fenratia.mobile.service.serialization.AxisExclusionStrategy;
import com.fenratia.mobile.service.serialization.IStreamingDeserializer;
import com.fenratia.mobile.service.serialization.JsonAccountGroupTypeSerializer;
import com.fenratia.mobile.service.serialization.JsonAccountTypeSerializer;
import com.fenratia.mobile.service.serialization.JsonAppCategorySerializer;
import com.fenratia.mobile.service.serialization.JsonBankAcctTypeSerializer;
import com.fenratia.mobile.service.serialization.JsonBankTransactionTypeSerializer;
import com.fenratia.mobile.service.serialization.JsonCalendarSerializer;
import com.fenratia.mobile.service.core.gson.DateAdapter;
import com.fenratia.mobile.service.serialization.JsonQuoteStatusTypeSerializer;
import com.fenratia.mobile.service.serialization.JsonTranTypesSerializer;
import com.fenratia.mobile.service.serialization.rdc.JsonEnrollmentStatusTypeSerializer;
import com.fenratia.mobile.service.serialization.rdc.JsonRegionTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonDeliveryTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquitySeverityLevelSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonFilterTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonMutualFundOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonMutualFundSeverityLevelSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionSeverityLevelSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusFilterSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderTypeEnumSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonQuantityUnitSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonSecurityTypeFilterSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonSecurityTypeSerializer;
import com.fenratia.mobile.service.serialization.transfers.JsonAcctTypeSerializer;
import com.fenratia.mobile.service.serialization.transfers.JsonActionTypeSerializer;
import com.fenratia.mobile.service.serialization.transfers.JsonMediaTypeSerializer;
import com.fenratia.mobile.service.serialization.transfers.JsonStatusAcctTypeSerializer;
import com.fenratia.mobile.service.serialization.transfers.JsonStatusMediaTypeSerializer;
import com.fenratia.mobile.service.serialization.transfers.JsonTransferSeverityLevelSerializer;
import com.fenratia.mobile.service.serialization.transfers.JsonTransferStatusSerializer;

import java.io.IOException;
import java.io.Reader;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import schwab.mobile.account.bankhistoryservice.TransactionType;
import schwab.mobile.account.brkrhistoryservice.TranTypes;
import schwab.mobile.account.fundstransferservice.AcctType;
import schwab.mobile.account.fundstransferservice.MediaType;
import schwab.mobile.account.fundstransferstatusservice.ActionType;
import schwab.mobile.account.fundstransferstatusservice.TransferStatus;
import schwab.mobile.account.orderstatusservice.OrderStatus;
import schwab.mobile.account.orderstatusservice.OrderStatusFilter;
import schwab.mobile.account.orderstatusservice.OrderTypeEnum;
import schwab.mobile.account.orderstatusservice.QuantityUnit;
import schwab.mobile.account.orderstatusservice.SecurityType;
import schwab.mobile.account.orderstatusservice.SecurityTypeFilter;
import schwab.mobile.account.summaryservice.BankAcctType;
import schwab.mobile.common.AccountGroupType;
import schwab.mobile.common.AccountType;
import schwab.mobile.marketdata.quoteservice.QuoteStatusType;
import schwab.mobile.marketdata.symbollookupservice.FilterType;
import schwab.mobile.news.marketnewsbycatservice.AppCategory;
import schwab.mobile.remotedeposit.remotedepositservice.EnrollmentStatusType;
import schwab.mobile.remotedeposit.remotedepositservice.RegionType;
import schwab.mobile.trade.Eqtytradeservice.DeliveryType;
import schwab.mobile.trade.Eqtytradeservice.OrderAction;
import schwab.mobile.trade.Eqtytradeservice.OrderTiming;
import schwab.mobile.trade.Eqtytradeservice.OrderType;
import schwab.mobile.trade.Eqtytradeservice.SeverityLevel;

/**
 * Implementation of ITranslator using GSON
 */
public class MomJSONTranslator implements ITranslator {
	/**
	 * Assigned once in the constructor. serialize and deserialize(String, Class) read it, and
	 * getHelper hands it out, so JSON written through the helper follows the same adapters and
	 * naming as serialize().
	 */
	private Gson gson;
	
	/**
	 * All configuration happens here, before create(). Any new service type needing custom JSON
	 * handling must be registered before the builder is turned into the Gson instance.
	 */
	public MomJSONTranslator() {
        GsonBuilder builder = new GsonBuilder();        
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        // registerTypeAdapter matches the exact declared type, not subclasses. GregorianCalendar
        // therefore needs its own registration (the next line) for values declared as that class
        // to use the same serializer.
        builder.registerTypeAdapter(Calendar.class, new JsonCalendarSerializer());
        builder.registerTypeAdapter(GregorianCalendar.class, new JsonCalendarSerializer());
        builder.registerTypeAdapter(AccountGroupType.class, new JsonAccountGroupTypeSerializer());
        builder.registerTypeAdapter(AccountType.class, new JsonAccountTypeSerializer());
        
        builder.registerTypeAdapter(BankAcctType.class, new JsonBankAcctTypeSerializer());
        
        builder.registerTypeAdapter(TranTypes.class, new JsonTranTypesSerializer());
        builder.registerTypeAdapter(TransactionType.class, new JsonBankTransactionTypeSerializer());
        
        builder.registerTypeAdapter(QuoteStatusType.class, new JsonQuoteStatusTypeSerializer());
        
        builder.registerTypeAdapter(FilterType.class, new JsonFilterTypeSerializer());
        
        builder.registerTypeAdapter(AppCategory.class, new JsonAppCategorySerializer());
        
        // Trade types
        builder.registerTypeAdapter(OrderAction.class, new JsonEquityOrderActionSerializer());
        builder.registerTypeAdapter(OrderType.class, new JsonEquityOrderTypeSerializer());
        builder.registerTypeAdapter(OrderTiming.class, new JsonEquityOrderTimingSerializer());
        builder.registerTypeAdapter(SeverityLevel.class, new JsonEquitySeverityLevelSerializer());
       
        // Several service packages declare types with the same simple name, such as OrderAction,
        // OrderType, SeverityLevel, AccountType, AcctType and MediaType. Fully qualified names
        // keep them apart, and because registration is per exact class, each package's type gets
        // its own serializer.
        builder.registerTypeAdapter(schwab.mobile.trade.Optiontradeservice.OrderAction.class, new JsonOptionOrderActionSerializer());
        builder.registerTypeAdapter(schwab.mobile.trade.Optiontradeservice.OrderType.class, new JsonOptionOrderTypeSerializer());
        builder.registerTypeAdapter(schwab.mobile.trade.Optiontradeservice.OrderTiming.class, new JsonOptionOrderTimingSerializer());
        builder.registerTypeAdapter(schwab.mobile.trade.Optiontradeservice.SeverityLevel.class, new JsonOptionSeverityLevelSerializer());
                
        builder.registerTypeAdapter(schwab.mobile.trade.MFtradeservice.OrderAction.class, new JsonMutualFundOrderActionSerializer());
        builder.registerTypeAdapter(schwab.mobile.trade.MFtradeservice.SeverityLevel.class, new JsonMutualFundSeverityLevelSerializer());
        
        builder.registerTypeAdapter(DeliveryType.class, new JsonDeliveryTypeSerializer());
        
        // OrderStatus
        builder.registerTypeAdapter(schwab.mobile.account.orderstatusservice.OrderAction.class, new JsonOrderStatusOrderActionSerializer());
        builder.registerTypeAdapter(OrderStatus.class, new JsonOrderStatusSerializer());
        builder.registerTypeAdapter(schwab.mobile.account.orderstatusservice.OrderTiming.class, new JsonOrderStatusOrderTimingSerializer());
        builder.registerTypeAdapter(OrderTypeEnum.class, new JsonOrderStatusOrderTypeEnumSerializer());
        builder.registerTypeAdapter(QuantityUnit.class, new JsonQuantityUnitSerializer());
        builder.registerTypeAdapter(SecurityType.class, new JsonSecurityTypeSerializer());
        builder.registerTypeAdapter(OrderStatusFilter.class, new JsonOrderStatusFilterSerializer());
        builder.registerTypeAdapter(SecurityTypeFilter.class, new JsonSecurityTypeFilterSerializer());
        
        //remote deposit
        builder.registerTypeAdapter(RegionType.class, new JsonRegionTypeSerializer());
        // This AccountType is a different class from the common AccountType registered earlier.
        // Both registrations coexist, each with its own serializer class of the same simple name.
        builder.registerTypeAdapter(schwab.mobile.remotedeposit.remotedepositservice.AccountType.class, new com.fenratia.mobile.service.serialization.rdc.JsonAccountTypeSerializer());
        builder.registerTypeAdapter(EnrollmentStatusType.class, new JsonEnrollmentStatusTypeSerializer());
        
        //external transfers
        builder.registerTypeAdapter(AcctType.class, new JsonAcctTypeSerializer());
        builder.registerTypeAdapter(MediaType.class, new JsonMediaTypeSerializer());
        builder.registerTypeAdapter(schwab.mobile.account.fundstransferservice.SeverityLevel.class, new JsonTransferSeverityLevelSerializer());
        builder.registerTypeAdapter(schwab.mobile.account.fundstransferstatusservice.AcctType.class, new JsonStatusAcctTypeSerializer());
        builder.registerTypeAdapter(schwab.mobile.account.fundstransferstatusservice.MediaType.class, new JsonStatusMediaTypeSerializer());
        builder.registerTypeAdapter(TransferStatus.class, new JsonTransferStatusSerializer());
        builder.registerTypeAdapter(ActionType.class, new JsonActionTypeSerializer());
        // Gson applies these strategies to both serialization and deserialization. A field or
        // class is skipped if either strategy asks to skip it.
        builder.setExclusionStrategies(new AxisExclusionStrategy(), new AnnotationExclusionStrategy());        
        // Java field names have their first letter upper-cased in JSON, in both directions; for
        // example a field accountId reads and writes the JSON key "AccountId". Fields carrying
        // @SerializedName keep their given name instead.
        builder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        
        // Without this, Gson omits null fields from output. With it, an object whose accountId is
        // null serializes as {"AccountId":null}. This setting affects only output, not parsing.
        builder.serializeNulls();
        
        // The builder is local, so the resulting instance cannot be reconfigured afterward.
        gson = builder.create();
	}
	
	@Override
	public String serialize(Object object) {
		// Gson serializes using the runtime class of the argument. A null argument yields the
		// four-character string "null" rather than an exception.
		return gson.toJson(object);
	}

	@Override
	public <T> T deserialize(String chars, Class<T> clazz) {
		// A null input string returns null. Malformed JSON throws Gson's unchecked
		// JsonSyntaxException, unlike the streaming overloads, which declare IOException.
		return gson.fromJson(chars, clazz);
	}
	
	@Override
	public <T> T deserialize(String stringResponse, IStreamingDeserializer<T> deserializer)
			throws IOException {		
		// The gson field is not used here. None of the adapters, naming policy or exclusion rules
		// set up in the constructor apply, unless the deserializer obtains them itself, for
		// example through getHelper.
		return deserializer.deserialize(stringResponse);
	}
	
	@Override
	public <T> T deserialize(Reader readerResponse,
			IStreamingDeserializer<T> deserializer) throws IOException {
		// Same pass-through as the String overload, so none of this translator's Gson
		// configuration is involved. Nothing here closes the reader; closing is left to the
		// deserializer or the caller.
		return deserializer.deserialize(readerResponse);
	}
	
	@Override
	public String getUrl() {
		// Per the interface contract, this segment is appended to the service URL. The trailing
		// slash makes whatever is appended next start a new path segment.
		return "json/";
	}

	@Override
	public String getContentType() {
		// Declares the request body as JSON encoded in UTF-8, matching the text that serialize
		// produces.
		return "application/json; charset=utf-8";
	}

	@Override
	public Gson getHelper() {
		// The return type narrows the interface's Object to Gson, so callers holding this class
		// directly need no cast. They receive the live configured instance, not a copy.
		return gson;
	}
}
