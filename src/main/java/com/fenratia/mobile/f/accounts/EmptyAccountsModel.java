package com.fenratia.mobile.f.accounts;

// Model without fields.
public class EmptyAccountsModel {
}
