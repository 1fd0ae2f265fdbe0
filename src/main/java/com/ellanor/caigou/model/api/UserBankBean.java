/*
 * Read-only, serializable bank account entry with its id, bank and branch names, account number
 * and holder name. It has no setters, so its values can come only from reflection-based mapping.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class UserBankBean implements Serializable {
    private String id;
    private String bankName;
    private String branchName;
    private String bankAccount;
    private String accountName;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getAccountName() {
        return accountName;
    }
}
