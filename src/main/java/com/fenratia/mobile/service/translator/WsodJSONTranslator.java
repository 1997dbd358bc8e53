/*
 * Converts between Java objects and JSON text for the translator contract, using one Gson instance
 * that the constructor builds and every Gson-based method then shares. The constructor registers a
 * custom adapter for java.util.Date and for each schema container class and its item class, then
 * sets exclusion strategies, the field naming policy, null output and HTML escaping before
 * freezing the result. serialize, the class-based deserialize and getHelper all use that frozen
 * Gson. The two streaming deserialize overloads bypass it and hand the raw input to the
 * deserializer the caller passes in.
 */
package com.fenratia.mobile.service.translator;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenratia.mobile.service.serialization.AnnotationExclusionStrategy;
import com.fenratia.mobile.service.serialization.AxisExclusionStrategy;
import com.fenratia.mobile.service.serialization.IStreamingDeserializer;
import com.fenratia.mobile.service.serialization.wsod.JsonAdvancersDeclinersOutputList;
import com.fenratia.mobile.service.serialization.wsod.JsonAdvancersDeclinersOutputListItem;
import com.fenratia.mobile.service.serialization.wsod.JsonCompanies;
import com.fenratia.mobile.service.serialization.wsod.JsonCompaniesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonETFOptionsChainDates;
import com.fenratia.mobile.service.serialization.wsod.JsonETFOptionsChainDatesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonETFOptionsChainPairs;
import com.fenratia.mobile.service.serialization.wsod.JsonETFOptionsChainPairsItem;
import com.fenratia.mobile.service.serialization.wsod.JsonMarketMoversList;
import com.fenratia.mobile.service.serialization.wsod.JsonMarketMoversListItem;
import com.fenratia.mobile.service.serialization.wsod.JsonMarketMoversOutputList;
import com.fenratia.mobile.service.serialization.wsod.JsonMarketMoversOutputListItem;
import com.fenratia.mobile.service.serialization.wsod.JsonMarketNewsByCategoryStories;
import com.fenratia.mobile.service.serialization.wsod.JsonMarketNewsByCategoryStoriesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonMarketNewsStories;
import com.fenratia.mobile.service.serialization.wsod.JsonMarketNewsStoriesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonMostActivesOutputList;
import com.fenratia.mobile.service.serialization.wsod.JsonMostActivesOutputListItem;
import com.fenratia.mobile.service.serialization.wsod.JsonOverviewQuote;
import com.fenratia.mobile.service.serialization.wsod.JsonOverviewQuoteItem;
import com.fenratia.mobile.service.serialization.wsod.JsonOverviewQuotes;
import com.fenratia.mobile.service.serialization.wsod.JsonOverviewQuotesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonOverviewSectors;
import com.fenratia.mobile.service.serialization.wsod.JsonOverviewSectorsItem;
import com.fenratia.mobile.service.serialization.wsod.JsonQuote;
import com.fenratia.mobile.service.serialization.wsod.JsonQuoteItem;
import com.fenratia.mobile.service.serialization.wsod.JsonQuotesAmericas;
import com.fenratia.mobile.service.serialization.wsod.JsonQuotesAmericasItem;
import com.fenratia.mobile.service.serialization.wsod.JsonQuotesAsia;
import com.fenratia.mobile.service.serialization.wsod.JsonQuotesAsiaItem;
import com.fenratia.mobile.service.serialization.wsod.JsonQuotesEurope;
import com.fenratia.mobile.service.serialization.wsod.JsonQuotesEuropeItem;
import com.fenratia.mobile.service.serialization.wsod.JsonSectors;
import com.fenratia.mobile.service.serialization.wsod.JsonSectorsItem;
import com.fenratia.mobile.service.serialization.wsod.JsonStockOptionsChainDates;
import com.fenratia.mobile.service.serialization.wsod.JsonStockOptionsChainDatesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonStockOptionsChainPairs;
import com.fenratia.mobile.service.serialization.wsod.JsonStockOptionsChainPairsItem;
import com.fenratia.mobile.service.serialization.wsod.JsonStories;
import com.fenratia.mobile.service.serialization.wsod.JsonStoriesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonSymbolLookupDates;
import com.fenratia.mobile.service.serialization.wsod.JsonSymbolLookupDatesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonSymbolLookupETFsDates;
import com.fenratia.mobile.service.serialization.wsod.JsonSymbolLookupETFsDatesItem;
import com.fenratia.mobile.service.serialization.wsod.JsonSymbolLookupETFsPairs;
import com.fenratia.mobile.service.serialization.wsod.JsonSymbolLookupETFsPairsItem;
import com.fenratia.mobile.service.serialization.wsod.JsonSymbolLookupPairs;
import com.fenratia.mobile.service.serialization.wsod.JsonSymbolLookupPairsItem;
import com.fenratia.mobile.service.serialization.wsod.JsonWsodDateSerializer;
import com.nortazo.schemas.v2.markets.indices.QuotesAmericas;
import com.nortazo.schemas.v2.markets.indices.QuotesAmericasItem;
import com.nortazo.schemas.v2.markets.indices.QuotesAsia;
import com.nortazo.schemas.v2.markets.indices.QuotesAsiaItem;
import com.nortazo.schemas.v2.markets.indices.QuotesEurope;
import com.nortazo.schemas.v2.markets.indices.QuotesEuropeItem;
import com.nortazo.schemas.v2.markets.movers.MarketMoversOutputList;
import com.nortazo.schemas.v2.markets.movers.MarketMoversOutputListItem;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersOutputList;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersOutputListItem;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutputList;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutputListItem;
import com.nortazo.schemas.v2.markets.overview.Quote;
import com.nortazo.schemas.v2.markets.overview.QuoteItem;
import com.nortazo.schemas.v2.markets.overview.Quotes;
import com.nortazo.schemas.v2.markets.overview.QuotesItem;
import com.nortazo.schemas.v2.markets.overview.Sectors;
import com.nortazo.schemas.v2.markets.overview.SectorsItem;
import com.nortazo.schemas.v2.stocks.news.Stories;
import com.nortazo.schemas.v2.stocks.news.StoriesItem;
import com.nortazo.schemas.v2.stocks.newsstory.Companies;
import com.nortazo.schemas.v2.stocks.newsstory.CompaniesItem;
import com.nortazo.schemas.v2.symbollookup.MarketMoversList;
import com.nortazo.schemas.v2.symbollookup.MarketMoversListItem;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.Dates;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.DatesItem;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.Pairs;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.PairsItem;

import java.io.IOException;
import java.io.Reader;
import java.util.Date;

/**
 * JSON implementation of ITranslator, whose only state is the Gson built in the constructor, so
 * each instance carries its own full adapter setup.
 */
public class WsodJSONTranslator implements ITranslator {
    /**
     * Assigned once at the end of the constructor and never reassigned, so everything registered
     * on the builder is visible to serialize, deserialize and getHelper.
     */
    private Gson gson;

    public WsodJSONTranslator() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Any java.util.Date field is read and written through JsonWsodDateSerializer instead of
        // Gson's default date handling; registerTypeAdapter matches the exact class, so Date
        // subclasses are not covered by this entry.
        gsonBuilder.registerTypeAdapter(Date.class, new JsonWsodDateSerializer());
        //Add all the Json AdvancerDecliner mappers
        gsonBuilder.registerTypeAdapter(AdvancersDeclinersOutputList.class, new JsonAdvancersDeclinersOutputList());
        // Gson looks adapters up by exact class, so each item class needs its own entry; without
        // it, items met inside a list would fall back to Gson's reflective field mapping instead
        // of the custom mapping.
        gsonBuilder.registerTypeAdapter(AdvancersDeclinersOutputListItem.class, new JsonAdvancersDeclinersOutputListItem());

        //Add all the MostActives mappers
        gsonBuilder.registerTypeAdapter(MostActivesOutputList.class, new JsonMostActivesOutputList());
        gsonBuilder.registerTypeAdapter(MostActivesOutputListItem.class, new JsonMostActivesOutputListItem());

        //Add all the OverviewQuotes mappers
        gsonBuilder.registerTypeAdapter(Quotes.class, new JsonOverviewQuotes());
        gsonBuilder.registerTypeAdapter(QuotesItem.class, new JsonOverviewQuotesItem());

        //Add all the OverviewSectors mappers
        gsonBuilder.registerTypeAdapter(Sectors.class, new JsonOverviewSectors());
        gsonBuilder.registerTypeAdapter(SectorsItem.class, new JsonOverviewSectorsItem());

        //Add all the OverviewQuote mappers
        gsonBuilder.registerTypeAdapter(Quote.class, new JsonOverviewQuote());
        gsonBuilder.registerTypeAdapter(QuoteItem.class, new JsonOverviewQuoteItem());

        //Add all the Movers Quote mappers
        gsonBuilder.registerTypeAdapter(MarketMoversList.class, new JsonMarketMoversList());
        gsonBuilder.registerTypeAdapter(MarketMoversListItem.class, new JsonMarketMoversListItem());
        // Written fully qualified because the simple names Quote and QuoteItem are already
        // imported from the overview package, which holds different classes.
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.movers.Quote.class, new JsonQuote());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.movers.QuoteItem.class, new JsonQuoteItem());

        //Add all the MarketIndices Quote mappers
        gsonBuilder.registerTypeAdapter(QuotesAmericas.class, new JsonQuotesAmericas());
        gsonBuilder.registerTypeAdapter(QuotesAmericasItem.class, new JsonQuotesAmericasItem());
        gsonBuilder.registerTypeAdapter(QuotesAsia.class, new JsonQuotesAsia());
        gsonBuilder.registerTypeAdapter(QuotesAsiaItem.class, new JsonQuotesAsiaItem());
        gsonBuilder.registerTypeAdapter(QuotesEurope.class, new JsonQuotesEurope());
        gsonBuilder.registerTypeAdapter(QuotesEuropeItem.class, new JsonQuotesEuropeItem());

        //Add all the MarketMovers Quote mappers
        gsonBuilder.registerTypeAdapter(MarketMoversOutputList.class, new JsonMarketMoversOutputList());
        gsonBuilder.registerTypeAdapter(MarketMoversOutputListItem.class, new JsonMarketMoversOutputListItem());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.movers.Quote.class, new JsonQuote());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.movers.QuoteItem.class, new JsonQuoteItem());

        //Add all the Stock News mappers
        gsonBuilder.registerTypeAdapter(Stories.class, new JsonStories());
        gsonBuilder.registerTypeAdapter(StoriesItem.class, new JsonStoriesItem());

        //Add all the Stock News Story mappers
        gsonBuilder.registerTypeAdapter(Companies.class, new JsonCompanies());
        gsonBuilder.registerTypeAdapter(CompaniesItem.class, new JsonCompaniesItem());

        //Add all the Market News mappers
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.news.Stories.class, new JsonMarketNewsStories());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.news.StoriesItem.class, new JsonMarketNewsStoriesItem());

        //Add all the Market News by Category mappers
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.newsbycategory.Stories.class, new JsonMarketNewsByCategoryStories());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.newsbycategory.StoriesItem.class, new JsonMarketNewsByCategoryStoriesItem());

        //Add all the Sectors mappers
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.sectors.Sectors.class, new JsonSectors());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.markets.sectors.SectorsItem.class, new JsonSectorsItem());

        //Add all the SymbolLookup mappers
        gsonBuilder.registerTypeAdapter(Dates.class, new JsonSymbolLookupDates());
        gsonBuilder.registerTypeAdapter(DatesItem.class, new JsonSymbolLookupDatesItem());
        gsonBuilder.registerTypeAdapter(Pairs.class, new JsonSymbolLookupPairs());
        gsonBuilder.registerTypeAdapter(PairsItem.class, new JsonSymbolLookupPairsItem());

        //Add all the SymbolLookupETFs mappers
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.symbollookup.etfsoptions.Dates.class, new JsonSymbolLookupETFsDates());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.symbollookup.etfsoptions.DatesItem.class, new JsonSymbolLookupETFsDatesItem());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.symbollookup.etfsoptions.Pairs.class, new JsonSymbolLookupETFsPairs());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.symbollookup.etfsoptions.PairsItem.class, new JsonSymbolLookupETFsPairsItem());

        //Add all the StockOptionsChain mappers
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.stocks.optionschain.Dates.class, new JsonStockOptionsChainDates());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.stocks.optionschain.DatesItem.class, new JsonStockOptionsChainDatesItem());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.stocks.optionschain.Pairs.class, new JsonStockOptionsChainPairs());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.stocks.optionschain.PairsItem.class, new JsonStockOptionsChainPairsItem());

        //Add all the ETFOptionsChain mappers
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.etfs.optionschain.Dates.class, new JsonETFOptionsChainDates());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.etfs.optionschain.DatesItem.class, new JsonETFOptionsChainDatesItem());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.etfs.optionschain.Pairs.class, new JsonETFOptionsChainPairs());
        gsonBuilder.registerTypeAdapter(com.nortazo.schemas.v2.etfs.optionschain.PairsItem.class, new JsonETFOptionsChainPairsItem());

        //Add Exclusion Strategies and any other Gson properties here as necessary.
        gsonBuilder.setExclusionStrategies(new AxisExclusionStrategy(), new AnnotationExclusionStrategy());

        // Reflectively mapped fields get their first letter capitalised as the JSON key, so a
        // field lastPrice reads and writes the key LastPrice; custom adapters that write their own
        // names and fields with an explicit serialized name are not renamed.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        // Null fields are written as "Key": null instead of being left out, so the JSON always
        // lists every non-excluded field.
        gsonBuilder.serializeNulls();
        gsonBuilder.disableHtmlEscaping();
        // Once created the Gson no longer depends on the builder, so any registration must happen
        // above this line.
        gson = gsonBuilder.create();
    }

    @Override
    public String serialize(Object message) {
        // Serializes using the runtime class of message, so adapters registered for the concrete
        // schema class are picked up; a null message yields the text null.
        return gson.toJson(message);
    }

    @Override
    public <T> T deserialize(String json, Class<T> clazz) {
        // Gson returns null for a null or empty json string and throws JsonSyntaxException for
        // malformed input; because clazz is a raw class, generic targets such as a List of items
        // need getHelper with a TypeToken instead.
        return gson.fromJson(json, clazz);
    }

    @Override
    public <T> T deserialize(String json, IStreamingDeserializer<T> streamingDeserializer) throws IOException {
        // The deserializer does all the parsing, so the adapters and naming policy above only take
        // part if that deserializer itself uses them; its IOException reaches the caller
        // unchanged.
        return streamingDeserializer.deserialize(json);
    }

    @Override
    public <T> T deserialize(Reader reader, IStreamingDeserializer<T> streamingDeserializer) throws IOException {
        // The reader is passed straight through and is not closed here, so closing it is left to
        // the caller or the deserializer.
        return streamingDeserializer.deserialize(reader);
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getContentType() {
        // The declared charset is UTF-8, so callers turning serialize output into request bytes
        // should encode with UTF-8 to match this header.
        return "application/json; charset=utf-8";
    }

    @Override
    public Gson getHelper() {
        // Hands out the same configured instance rather than a new one, letting callers reach Gson
        // features the interface methods do not expose while keeping every registered adapter and
        // setting.
        return gson;
    }
}
