/*
 * Names the states a wire flow can be in; AuthentifyRequest sends them by enum name through
 * toString, not by number. The trailing numbers equal each constant's ordinal only while the
 * declaration order is unchanged, and inserting a constant shifts every later ordinal.
 */
package com.fenratia.mobile.retail.advisedwire.model;

public enum WireStatus {  
    AcceptedConsent,            // 0
    AcceptedPin,                // 1
    AcceptedWire,               // 2
    AwaitingPin,                // 3
    Error,                      // 4
    NoError,                    // 5
    GetDetails,                 // 6
    GetPending,                 // 7
    InitiatedAuthentify,        // 8
    MissingPin,                 // 9
    RejectedWire,               // 10
    RequiresApproval,           // 11
    RequiresAuthentify,         // 12
    RequiresAuthentifyRepeat,   // 13
    RequiresConsent,            // 14
    WireStatusUpdated,          // 15
    None,                       // 16
    MaxAuthentifyAttemptError,  // 17
    RequiresAuthentifyOverview, // 18
    NoPhonesLogout,             // 19
    RequiresAuthentifyIncSchwab, // 20
    RequiresAuthentifySchwab, // 21
    AcceptedSchwabPin; // 22
}
